/*
 * Carries a task's state and type as an immutable pair: both are set once in the constructor and
 * only read back through the getters.
 */
package com.bridevia.news.event.task;

/**
 * Posted when a task reaches a new state: state 1 is finished. taskType is the task class
 * (1 read, 2 watch, 3 bind Alipay, above 3 the others).
 */
public class TaskEvent {
    private final int state;
    private final int taskType;

    public TaskEvent(int state, int taskType) {
        this.state = state;
        this.taskType = taskType;
    }

    public int getState() {
        return state;
    }

    public int getTaskType() {
        return taskType;
    }
}
