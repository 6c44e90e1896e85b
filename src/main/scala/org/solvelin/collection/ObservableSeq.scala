/*
 * Lets Scala collections build JavaFX observable array lists through `.to(ObservableSeq)` or an
 * implicit conversion from Seq.
 */
package org.solvelin.collection

import javafx.collections.{ FXCollections, ObservableList }

/** Builds JavaFX observable lists. */
object ObservableSeq extends scala.collection.IterableFactory[ObservableList]:
  def from[A](source: IterableOnce[A]) = FXCollections.observableArrayList[A](source.iterator.toSeq*)
  def empty[A] = from[A](Nil)
  def newBuilder[A] = Seq.newBuilder[A].mapResult(from(_))
  given [A]: Conversion[Seq[A], ObservableList[A]] = from(_)
