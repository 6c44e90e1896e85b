package org.solvelin.ui

import javafx.scene.control.{ ButtonType, Dialog }

/** Shows `content` under an optional header, with a close button. */
class RespondingDialog(content: javafx.scene.Node, header: Option[String]) extends Dialog[ButtonType]:
  getDialogPane().setContent(content)
  getDialogPane().getButtonTypes().add(ButtonType.CLOSE)
  header.foreach(setHeaderText)
