package org.solvelin

/** A choice among `items`, read as `selected()`. */
class SelectItemModel[A](val items: Seq[A], private var choice: Option[A] = None):
  object selected:
    def apply(): Option[A] = choice
    def update(v: Option[A]): Unit = choice = v
