// Stand-in for exoplayer's DataSource (outside code): a source of media data.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
}
