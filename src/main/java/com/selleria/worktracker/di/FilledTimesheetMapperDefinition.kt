/*
 * Koin definition body that builds a FilledTimesheetMapper, passing it the AuthPrefs instance
 * resolved from the calling scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.ui.timesheet.FilledTimesheetMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FilledTimesheetMapperDefinition : Function2<Scope, DefinitionParameters, FilledTimesheetMapper>
    {
  /**
   * Null qualifier and parameters pick the unnamed AuthPrefs definition; a missing definition
   * makes Koin throw here.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): FilledTimesheetMapper =
      FilledTimesheetMapper(scope.get<AuthPrefs>(null, null))
}
