package com.cydalin.port;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stands in for the CydaLin SDK's file port (com.cydalin.port.FileConnection, not served): appends to folder/CydaLin.dat. */
public class FileConnection extends PrinterConnection {
    private final String folder;

    public FileConnection(String folder) {
        this.folder = folder;
    }

    @Override
    public int open() {
        try {
            output = new FileOutputStream(new File(folder, "CydaLin.dat"), true);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
