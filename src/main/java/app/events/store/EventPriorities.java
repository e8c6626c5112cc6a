/*
 * Three shared PriorityValue constants, built with 5, 6 and 7 and a second argument of 0.
 */
package app.events.store;

import app.data.PriorityValue;

public abstract class EventPriorities {
  public static final PriorityValue priority5 = new PriorityValue(5, 0);

  public static final PriorityValue priority6 = new PriorityValue(6, 0);

  public static final PriorityValue priority7 =
      new PriorityValue(7, 0);
}
