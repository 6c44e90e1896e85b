package org.solvelin.control.cell

/** Marks a cell showing text. */
trait TextCell extends Cell
