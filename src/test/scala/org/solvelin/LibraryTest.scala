/*
 * Runs each test body on the JavaFX thread through `fx` and checks cell and dialog text, graphic
 * and editing state. The `chosen` model sits in the second table row and is read back by the
 * assertions.
 */
package org.solvelin

import javafx.application.Platform
import javafx.beans.property.SimpleObjectProperty
import javafx.scene.control.*
import javafx.scene.input.{ KeyCode, KeyEvent }
import org.junit.Assert.*
import org.junit.Test
import collection.ObservableSeq
import control.cell.ComboBox2TableCell
import ui.*
import scala.util.{ Failure, Success, Try }
import LibraryTest.fx

class LibraryTest:
  /**
   * Reading and closing are queued before `respond`, so they run afterwards on the FX thread, once
   * the dialog exists.
   */
  @Test(timeout = 20000) def dialogListsResults(): Unit =
    given Render[Int] = i => Option.when(i > 0)(i.toString)
    given (String => String) = "n=" + _
    var texts = Seq.empty[String]
    fx {
      Platform.runLater { () =>
        val pane = javafx.stage.Window.getWindows.get(0).getScene.getRoot.asInstanceOf[DialogPane]
        val list = pane.getContent.asInstanceOf[ListView[Try[Int]]]
        texts = (0 to 2).map { i =>
          val c = list.getCellFactory.call(list)
          c.updateListView(list)
          c.updateIndex(i)
          c.getText
        }
        pane.lookupButton(ButtonType.CLOSE).asInstanceOf[Button].fire()
      }
      TryIterableResponder[Int]().respond(Seq(Success(1), Success(0), Failure(Exception("bad"))))
    }
    // One gets the prefix, zero renders to None so its text is null, and a failure shows its bare
    // message.
    assertEquals(Seq("n=1", null, "bad"), texts)

  type M = SelectItemModel[String]
  val fruits = Seq("apple", "pear", "plum")
  val chosen = SelectItemModel(fruits, Some("pear"))
  /**
   * Lazy, so the table is first built inside `fx`, on the FX thread.
   */
  lazy val table = TableView(Seq(SelectItemModel(fruits.tail), chosen).to(ObservableSeq))

  def cell(row: Int) =
    val column = TableColumn[M, M]()
    column.setCellValueFactory(f => SimpleObjectProperty(f.getValue))
    table.getColumns.setAll(column)
    table.setEditable(true)
    val c = new ComboBox2TableCell[M, String] { def render = _.toUpperCase }
    c.updateTableView(table)
    c.updateTableColumn(column)
    c.updateIndex(row)
    c

  @Test def cellPicksInComboBox(): Unit = fx {
    val c = cell(1)
    c.startEdit()
    val combo = c.getGraphic.asInstanceOf[ComboBox[String]]
    assertEquals((fruits, "pear"), (combo.getItems.toArray.toSeq, combo.getValue))
    combo.getSelectionModel.select("plum")
    assertEquals(Some("plum"), chosen.selected())
    assertEquals(("PLUM", null, false), (c.getText, c.getGraphic, c.isEditing))
    // Moving an editing cell to row 0 loads that row's items; row 0 has no choice, so its text is
    // empty.
    c.startEdit()
    c.updateIndex(0)
    assertEquals((fruits.tail, ""), (combo.getItems.toArray.toSeq, c.getText))
  }

  @Test def cellCancelsOnEscapeAndNeedsEditableTable(): Unit = fx {
    val c = cell(1)
    c.startEdit()
    c.getGraphic.fireEvent(KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.ESCAPE, false, false, false, false))
    assertEquals(("PEAR", null, false), (c.getText, c.getGraphic, c.isEditing))
    table.setEditable(false)
    c.startEdit()
    assertFalse(c.isEditing)
  }

object LibraryTest:
  // Runs once, on first use; turning implicit exit off keeps the platform alive after windows
  // close.
  Platform.startup(() => Platform.setImplicitExit(false))
  def fx[T](f: => T): T =
    // `get` blocks until `f` has run on the FX thread and rethrows its failure, so failed
    // assertions reach JUnit; calling `fx` from the FX thread would hang.
    val task = java.util.concurrent.FutureTask(() => f)
    Platform.runLater(task)
    task.get()
