/*
 * Holds a parsed route: the step list drawn by RouteOverlay, a separate list of RouteStep points,
 * and the text distance, duration, summary and status code set by whoever fills it.
 */
package com.drateto.android.bk.location;

import java.util.ArrayList;
import java.util.List;

public class RouteData {
  private final List steps = new ArrayList();
  private String distance;
  private String duration;
  private String summary;
  private List points=new ArrayList();

  private int status;

  public List getSteps() {
    return this.steps;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void addPoint(RouteStep point)
  {
	  points.add(point);
  }
  public void setSummary(String summary) {
    this.summary = summary;
  }

  /**
   * Appends rather than replaces, so calling it twice concatenates both step lists.
   */
  public void addSteps(List steps) {
    this.steps.addAll(steps);
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }
}
