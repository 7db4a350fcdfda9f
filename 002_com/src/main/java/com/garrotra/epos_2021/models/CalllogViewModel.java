/*
 * Holds the current call log as LiveData. setCallLogs uses setValue, so it must run on the main
 * thread, and observers then receive the new item.
 */
package com.garrotra.epos_2021.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CalllogViewModel extends ViewModel {
    private final MutableLiveData<CallLogs> callLogs = new MutableLiveData<>();

    public void setCallLogs(CallLogs item) {callLogs.setValue(item);}

    public LiveData<CallLogs> getCallLogs() {return callLogs;}
}
