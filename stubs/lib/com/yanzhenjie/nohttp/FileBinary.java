/* Stand-in for NoHttp (not served here): a file sent as one part of a multipart request. */
package com.yanzhenjie.nohttp;

import java.io.File;

public class FileBinary {

    private final File file;
    private final String fileName;

    public FileBinary(File file, String fileName) {
        this.file = file;
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }
}
