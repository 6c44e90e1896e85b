/*
 * A list cell whose text comes from a function returning optional text; empty rows and None
 * results show no text.
 */
package org.solvelin

/** A list cell showing `text(item)`, if any. */
trait TextCell[A](text: A => Option[String]) extends javafx.scene.control.ListCell[A]:
  override def updateItem(item: A, empty: Boolean): Unit =
    super.updateItem(item, empty)
    setText(if empty then null else text(item).orNull)

object TextCell:
  /**
   * Wraps `render` in Some so every filled cell shows text.
   */
  def apply[A](render: A => String): TextCell[A] = new TextCell[A](a => Some(render(a))) {}
