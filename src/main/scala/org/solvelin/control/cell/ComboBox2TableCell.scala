/*
 * Displays a row's selected item as rendered text and, while editing, swaps in a combo box listing
 * the model's items. Starting an edit loads the model's items and current selection into the combo
 * box. Picking an item writes it back into the model and commits the edit. Escape cancels the
 * edit, and updateItem keeps the text or combo box in step with the bound item.
 */
package org.solvelin.control.cell

import org.solvelin.*

import org.solvelin.control.ListCells
import org.solvelin.control.ComboBoxUtils

import javafx.event.EventHandler
import javafx.scene.control.ComboBox
import javafx.scene.control.TableCell
import javafx.scene.input.KeyCode
import javafx.scene.input.KeyCodeCombination
import javafx.scene.input.KeyEvent
import org.solvelin.collection.ObservableSeq.given

trait ComboBox2TableCell[S, A] extends TableCell[S, SelectItemModel[A]]:
  cell =>

  def render: A => String

  this.getStyleClass().add("combo-box-table-cell")

  /**
   * Lazy, so the combo box is only built on the first edit that uses it.
   */
  private lazy val comboBox: ComboBoxUtils[A] =
    new ComboBox[A] with ListCells with ComboBoxUtils[A]:
      setCell(TextCell(render))
      setButtonCell(TextCell(render))
      setMaxWidth(Double.MaxValue)

      // Picking an item stores it in the model and commits the edit
      onValue(this.getSelectionModel().selectedItemProperty()) { v =>
        // The selected item is null when the selection is cleared, and those events are skipped.
        Option(v).foreach { item =>
          cell.getItem().selected.update(Some(item))
          cell.commitEdit(cell.getItem())
        }
      }

      setOnKeyPressed(
        new EventHandler[KeyEvent]() {
          override def handle(t: KeyEvent): Unit =
            if (KeyCodeCombination(KeyCode.ESCAPE).`match`(t)) {
              cell.cancelEdit()
            }
        }
      )

  override def startEdit(): Unit = {
    if (isEditable() && getTableView().isEditable() && getTableColumn().isEditable()) {
      comboBox.setItems(getItem().items)
      // The item is preselected before super.startEdit, so the selection listener fires before the
      // cell enters edit mode.
      this.getItem().selected().foreach(comboBox.getSelectionModel().select)
      super.startEdit()
      this.setText(null)
      this.setGraphic(comboBox)
      comboBox.requestFocus()
    }
  }

  override def cancelEdit(): Unit = {
    super.cancelEdit()
    this.setText(getItem.selected().map(render).getOrElse(""))
    this.setGraphic(null)
  }

  override def updateItem(item: SelectItemModel[A], empty: Boolean): Unit = {
    super.updateItem(item, empty)
    if (!empty) {
      // When the row's item is replaced mid-edit, the combo box is reloaded from the new model.
      if (this.isEditing()) {
        comboBox.setItems(getItem().items)
        this.getItem().selected().foreach(comboBox.getSelectionModel().select)
        this.setText(null)
        this.setGraphic(comboBox)
      } else {
        this.setText(getItem.selected().map(render).getOrElse(""))
        this.setGraphic(null)
      }
    } else {
      this.setText(null)
      this.setGraphic(null)
    }
  }
