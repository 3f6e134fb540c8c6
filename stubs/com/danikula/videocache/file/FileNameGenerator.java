// Stand-in for danikula's AndroidVideoCache (com.danikula.videocache) file.FileNameGenerator: the cache file name for a url.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
