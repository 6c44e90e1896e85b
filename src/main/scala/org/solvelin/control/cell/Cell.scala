/*
 * Declares an empty marker trait that the text cell extends.
 */
package org.solvelin.control.cell

trait Cell
