/*
 * Progress of a DbNetworkInteractor load: the stored rows while the server is asked, the rows
 * after the server answered, or the rows after the call failed. Java, so that Kotlin callers may
 * read isFinished both as a property and as a call.
 */
package com.selleria.worktracker.io.interactor;

public enum LoadState {
    IN_PROGRESS,
    FINISHED,
    ERROR;

    /** The server has answered and the rows are up to date. */
    public boolean isFinished() {
        return this == FINISHED;
    }
}
