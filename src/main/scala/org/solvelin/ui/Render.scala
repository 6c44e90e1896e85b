package org.solvelin.ui

/** A value's text, if any. */
trait Render[A]:
  def apply(a: A): Option[String]
