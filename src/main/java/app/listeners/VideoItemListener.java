package app.listeners;

import app.trimhost.TrimListener;

/** TrimmedVideosScreen as the host of its folder list. */
public interface VideoItemListener extends TrimListener {
}
