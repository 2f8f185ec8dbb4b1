/*
 * Turns a parent ViewGroup into a LayoutInflater built from that parent's context. It is offered
 * as six shared instances told apart by a kind number.
 */
package app.attachments2

import android.view.ViewGroup
import android.view.LayoutInflater

class ViewGroupInflater : Function1<ViewGroup, Any?> {
  private val kind: Int

  /**
   * Private, so the six companion instances are the only ones that exist.
   */
  private constructor(kind: Int) {
    this.kind = kind
  }

  /**
   * Every kind, including any value outside 0 to 4, takes the same path, so the result does not
   * depend on which instance is used.
   */
  override fun invoke(parent: ViewGroup): Any? = when (kind) {
    0 -> LayoutInflater.from(parent.context)
    1 -> LayoutInflater.from(parent.context)
    2 -> LayoutInflater.from(parent.context)
    3 -> LayoutInflater.from(parent.context)
    4 -> LayoutInflater.from(parent.context)
    else -> LayoutInflater.from(parent.context)
  }

  companion object {
    val inflaterKind0: ViewGroupInflater = ViewGroupInflater(0)
    val inflaterKind1: ViewGroupInflater = ViewGroupInflater(1)
    val inflaterKind2: ViewGroupInflater = ViewGroupInflater(2)
    val inflaterKind3: ViewGroupInflater = ViewGroupInflater(3)
    val inflaterKind4: ViewGroupInflater = ViewGroupInflater(4)
    val inflaterKind5: ViewGroupInflater = ViewGroupInflater(5)
  }
}
