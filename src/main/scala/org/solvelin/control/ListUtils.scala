package org.solvelin.control

import javafx.scene.control.{ ListCell, ListView }

/** Makes each cell of a ListView with `cell`. */
trait ListUtils:
  self: ListView[?] =>
  def setCell[T, C](cell: () => ListCell[T] & C): Unit =
    this.asInstanceOf[ListView[T]].setCellFactory(_ => cell())
