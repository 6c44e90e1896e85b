package org.solvelin.ui

/** Shows `x`, its texts through `message`. */
trait Responder[A]:
  def respond(x: A)(using message: String => String): Unit
