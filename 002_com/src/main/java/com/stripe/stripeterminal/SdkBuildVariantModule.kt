/*
 * Dagger module with no bindings of its own that pulls in the common terminal, no-op transaction
 * listener and production environment modules.
 */
package com.stripe.stripeterminal

import com.stripe.jvmcore.environment.dagger.ProdEnvironmentModule
import com.stripe.paymentcollection.dagger.NoopTransactionListenerModule
import com.stripe.stripeterminal.dagger.TerminalCommonModule
import dagger.Module

@Module(includes = [TerminalCommonModule::class, NoopTransactionListenerModule::class, ProdEnvironmentModule::class])
interface SdkBuildVariantModule
