package Qa;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt's GeneratedComponentManagerHolder (the application that holds the graph) under its coded name. */
public interface b_2 extends GeneratedComponentManagerHolder {
}
