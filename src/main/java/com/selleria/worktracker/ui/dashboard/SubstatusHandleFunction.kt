/*
 * Maps a substatus to its handle text, usable as a plain function value.
 */
package com.selleria.worktracker.ui.dashboard

import com.selleria.worktracker.io.db.data.Substatus

internal object SubstatusHandleFunction : (Substatus) -> CharSequence {

  override fun invoke(subst: Substatus) = subst.handle
}
