package org.solvelin.control

/** A ComboBox calling `f` with each new value of an observable. */
trait ComboBoxUtils[A] extends javafx.scene.control.ComboBox[A]:
  def onValue[T](observable: javafx.beans.value.ObservableValue[T])(f: T => Unit): Unit =
    observable.addListener((_, _, v) => f(v))
