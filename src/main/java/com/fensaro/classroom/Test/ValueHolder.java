/*
 * Mutable holder pairing a string value with an int count through plain getters and setters; they
 * start as null and 0.
 */
package com.fensaro.classroom.Test;

public class ValueHolder {

		 private String value;
		 private int count;
		 public void setValue(String ab){
		  this.value=ab;
		 }
		 public String getValue(){
		  return value;
		 }
		 public int getCount() {
		  return count;
		 }
		 public void setCount(int count) {
		  this.count = count;
		 }

}
