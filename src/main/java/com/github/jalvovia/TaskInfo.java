package com.github.jalvovia;

public class TaskInfo {

    public enum State {
        IDLE, START, RUNNING, COMPLETED, ERROR, CANCEL
    }

    public volatile State state = State.IDLE;
}
