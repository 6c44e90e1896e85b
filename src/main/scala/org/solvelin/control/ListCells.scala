package org.solvelin.control

import javafx.scene.control.{ ComboBox, ListCell }

/** Makes each cell of a ComboBox by evaluating `cell`. */
trait ListCells:
  self: ComboBox[?] =>
  def setCell[T](cell: => ListCell[T]): Unit =
    this.asInstanceOf[ComboBox[T]].setCellFactory(_ => cell)
