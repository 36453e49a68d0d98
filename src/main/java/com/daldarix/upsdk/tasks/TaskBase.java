package com.daldarix.upsdk.tasks;

import java.io.Serializable;

/**
 * Base of the tasks handed between screens as serialized extras.
 */
public abstract class TaskBase implements Serializable {
}
