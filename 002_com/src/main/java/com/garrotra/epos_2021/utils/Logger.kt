/*
 * Queues text and delivers each entry in order to a socket at ipAddress on Constants.PORT, using
 * one connection per entry on IO coroutines. sendText appends to listOfRequest and starts delivery
 * only when isPrinterRunning is false. sendTextToSocket then calls itself with the head of the
 * queue after each success or failure until the queue is empty. log writes error-level entries
 * under a fixed tag.
 */
package com.garrotra.epos_2021.utils

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Logger {

    /**
     * Holds the coroutine from the latest sendTextToSocket call and is cleared when that coroutine
     * completes.
     */
    var job : Job? = null
    /**
     * Set when sendText starts delivery, so a second sendText call only enqueues its text.
     */
    var isPrinterRunning: Boolean = false
    /**
     * Pending texts in arrival order, where the head is the entry being sent.
     */
    var listOfRequest = arrayListOf<String>()
    /**
     * Queue size recorded at one failure and compared at the next failure.
     */
    var listSize = 0

    fun log(any: Any?) {
        Log.e("WifiP2P", any?.toString() ?: "null")
    }

    fun sendText(ipAddress:String,text: String) {
        Log.e("CoroutineScope", "CoroutineScope Before ${listOfRequest.size} isPrinterRunning ${isPrinterRunning}")
        // Appended even while a chain is running, so that chain reaches it after the earlier
        // entries.
        listOfRequest.add(text)
            if (!isPrinterRunning) {
                isPrinterRunning = true
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    sendTextToSocket(ipAddress,text)
                }
        }
    }

    private fun sendTextToSocket(ipAddress:String,text:String){

        job =  CoroutineScope(Dispatchers.IO).launch {
            val socket = Socket()
            try {
                Log.e("CoroutineScope", "CoroutineScope ")
                socket.bind(null)
                val mHost: String = ipAddress
                val mPort = Constants.PORT
                // Uses a 30-second connect timeout, and a timeout or refusal goes to the catch
                // block.
                socket.connect(InetSocketAddress(mHost, mPort), 30000)
                val out: OutputStream? = socket.getOutputStream()
                val objectOutputStream = ObjectOutputStream(out)
                // The text goes out twice on the same stream: first as a serialized object, then
                // below as raw UTF-8 bytes.
                objectOutputStream.writeObject(text)
                val byteStream = ByteArrayInputStream(text.toByteArray(StandardCharsets.UTF_8))
                val buf = ByteArray(100 * 1024)
                var len: Int
                // Copies in 100 KB chunks until read returns -1 at the end of the byte stream.
                while (byteStream.read(buf).also { len = it } > 0) {
                    out!!.write(buf, 0, len)
                }
                isPrinterRunning = false
                Log.e("CoroutineScope", "All Printer is done ${listOfRequest.size}")
                if(listOfRequest.size == 0){
                    Log.e("Logger","All Printer is done")
                }else{
                    if(listOfRequest.isNotEmpty())
                    // Removes the entry just delivered, and any next head is sent after one
                    // second.
                    listOfRequest.removeAt(0)
                    if(listOfRequest.isNotEmpty()) {
                        byteStream.close()
                        out?.close()
                        objectOutputStream.close()
                        delay(1000)
                            sendTextToSocket(ipAddress, listOfRequest[0])
                        }
                    }
                withContext(Dispatchers.Main) {
                }
            }
            catch (f: Throwable) {
                Log.e("CoroutineScope","Throwable ${f.message}")
                withContext(Dispatchers.Main){
                }

                f.printStackTrace()
                // Drop the head request once a retry fails with the queue unchanged
                if(listSize == 0) {
                    // Example: with three queued texts, the first failure stores 3 and retries the
                    // same head. A second failure still sees 3, so it drops the head and stores 2.
                    listSize = listOfRequest.size
                }else{
                    if(listSize == listOfRequest.size){
                        if(listOfRequest.isNotEmpty())
                            listOfRequest.removeAt(0)
                        listSize = listOfRequest.size
                    }
                }
                if(listOfRequest.size != 0){
                    delay(2000)
                    sendTextToSocket(ipAddress,listOfRequest[0])
                } else {
                    // With the queue empty, clearing the flag lets the next sendText start a new
                    // chain.
                    isPrinterRunning = false
                }
            }
            finally {
                // Closes the socket on every path and ignores errors from the close.
                try { socket.close() } catch (e: Exception) { }
                Log.e("CoroutineScope ", "finally");
            }

        }
        job?.invokeOnCompletion {
            job = null
        }
    }

}
