/*
 * Starts JavaFX and shows an editable one-column table of fruit choices, edited through
 * uppercasing combo-box cells. It then passes three results to the responder.
 */
package org.solvelin

import javafx.application.Platform
import javafx.beans.property.SimpleObjectProperty
import javafx.scene.Scene
import javafx.scene.control.*
import javafx.stage.Stage
import scala.util.{ Failure, Success }
import collection.ObservableSeq
import control.cell.ComboBox2TableCell
import ui.*

/** Shows a table of combo-box cells, then a dialog of results. */
@main def example(): Unit = Platform.startup { () =>
  type M = SelectItemModel[String]
  val fruits = Seq("apple", "pear", "plum")
  // The first row starts with pear chosen and the second with no choice.
  val table = TableView(Seq(SelectItemModel(fruits, Some("pear")), SelectItemModel(fruits)).to(ObservableSeq))
  val column = TableColumn[M, M]("Fruit")
  // Each cell receives the whole row model, so it can read and set that row's choice.
  column.setCellValueFactory(f => SimpleObjectProperty(f.getValue))
  column.setCellFactory(_ => new ComboBox2TableCell[M, String] { def render = _.toUpperCase })
  table.getColumns.add(column)
  table.setEditable(true)
  val stage = Stage()
  stage.setScene(Scene(table))
  stage.show()
  // Zero renders to None, so that result shows no text, and the function prefixes the texts that
  // are shown.
  given Render[Int] = i => Option.when(i > 0)(s"$i files")
  given (String => String) = "Copied " + _
  Platform.runLater(() => TryIterableResponder[Int]().respond(Seq(Success(3), Success(0), Failure(Exception("Disk full")))))
}
