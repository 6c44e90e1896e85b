/*
 * Shows a collection of Try results as a list in a dialog, with each cell's text taken from the
 * given Render for successes and from the exception message for failures.
 */
package org.solvelin
package ui

import scala.util.{ Try, Success, Failure }
import collection.ObservableSeq
import control.cell

class TryIterableResponder[A](using render: Render[A]) extends Responder[Iterable[Try[A]]]:
  def respond(x: Iterable[Try[A]])(using message: String => String) =
    val listView =
      new javafx.scene.control.ListView[Try[A]] with control.ListUtils:
        setItems(x.to(ObservableSeq))
        setCell[Try[A], cell.TextCell](() =>
          // Successful items are rendered and passed through the message; failures show their error message
          new javafx.scene.control.ListCell[Try[A]] with cell.Cell with cell.TextCell with TextCell({
            // If render returns None, map leaves it None and message is never applied to that
            // item.
            case Success(v) => render(v).map(message)
            case Failure(e) => Some(e.getMessage)
          }: Try[A] => Option[String])
        )
    new RespondingDialog(listView, None).showAndWait()
end TryIterableResponder
