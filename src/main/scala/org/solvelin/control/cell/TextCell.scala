/*
 * Declares a trait with no members that marks text cells as cells.
 */
package org.solvelin.control.cell

trait TextCell extends Cell
