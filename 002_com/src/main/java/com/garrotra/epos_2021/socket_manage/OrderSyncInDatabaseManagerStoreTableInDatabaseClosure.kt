/*
 * Stores a single table in the local database as a suspending closure, holding the app lock for
 * the write. After the insert, it calls the completion callback, sends the table-update local
 * broadcast, then cancels the scope it was given. Exceptions are printed, not rethrown, and the
 * lock is released in the finally block.
 */
package com.garrotra.epos_2021.socket_manage

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.models.Table
import com.garrotra.epos_2021.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class OrderSyncInDatabaseManagerStoreTableInDatabaseClosure(private val myApp: MyApp, private val table:Table?,private val onStoreComplete: () -> Unit, private val manager: OrderSyncInDatabaseManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        myApp.lockThread()
        try {
            myApp.appDatabase!!.tableDao()!!.insert(table)
            onStoreComplete.invoke()

            val i = Intent(Constants.SOCKET_TABLE_UPDATE)
            LocalBroadcastManager.getInstance(myApp as Context).sendBroadcast(i)

            scope.cancel()

        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            myApp.releaseThread()
        }
    }

}
