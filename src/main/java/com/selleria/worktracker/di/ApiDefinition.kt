/*
 * Koin definition body that builds the Retrofit-backed Api implementation from the scope's Gson
 * and OkHttpClient.
 */
package com.selleria.worktracker.di

import com.google.gson.Gson
import com.selleria.worktracker.io.retrofit.Api
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiDefinition : Function2<Scope, DefinitionParameters, Api> {
  /**
   * The RxJava2 adapter lets Api methods return Rx types, Gson converts bodies, and the base URL
   * ends with a slash as Retrofit requires; create generates the Api proxy.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): Api = Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(scope.
      get<Gson>(null, null))).baseUrl(System.getProperty("worktracker.api.url") ?: "https://api.example/api/v2/").client(scope.get<OkHttpClient>(null,
      null)).build().create(Api::class.java)
}
