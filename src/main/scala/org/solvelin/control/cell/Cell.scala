package org.solvelin.control.cell

/** Marks a cell. */
trait Cell
