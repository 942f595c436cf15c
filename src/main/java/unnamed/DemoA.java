package unnamed;

import java.util.Date;

public class DemoA {
	  public static void printOne(String []varArgs){
		System.out.println(StringDecoder.decode(""));
	  }
	  public static void printTwo(String []varArgs){
		System.out.println(StringDecoder.decode(""));
	  }
	  public static void printThree(String []varArgs){
		System.out.println(StringDecoder.decode(""));
	  }
	  public static void printFour(String []varArgs){
		System.out.println(StringDecoder.decode(""));
	  }
	  public static void printFive(String []varArgs){
		System.out.println(StringDecoder.decode(""));
	  }
	  public static void printSix(String []varArgs){
		System.out.println(StringDecoder.decode(""));
	  }
	  public static void printSeven(String []varArgs){
		System.out.println(StringDecoder.decode(""));
	  }
	  public static void printEight(String []varArgs){
		System.out.println(StringDecoder.decode(""));
	  }
	  public static void printNine(String []varArgs){
		System.out.println(StringDecoder.decode(""));
	  }
 
  
  
  
  
  public java.util.Date currentDate() {
    return new java.util.Date();
  }
  public void checkClockOne() {
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }
  public void checkClockTwo() {
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }
  public void raiseWrappedOne() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date createDateOne() {
    return new Date();
  }
  public void raiseWrappedTwo() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public void raiseWrappedThree() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public void checkClockThree() {
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }
  public void checkClockFour() {
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }
  public Date createDateTwo() {
    return new Date();
  }
  public Date createDateThree() {
    return new Date();
  }
  public void raiseWrappedFour() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date createDateFour() {
    return new Date();
  }
  public void raiseWrappedFive() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public void raiseWrappedSix() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public void raiseWrappedSeven() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public void raiseWrappedEight() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date createDateFive() {
    return new Date();
  }
  public Date createDateSix() {
    return new Date();
  }
  public void checkClockSeven() {
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }
  public void spinOne() {
    for (int i = 0; i < 10; i++) {
    }
  }
  public void spinTwo() {
    for (int i = 0; i < 10; i++) {
    }
  }
  public void spinThree() {
    for (int i = 0; i < 10; i++) {
    }
  }
  public void spinFour() {
    for (int i = 0; i < 10; i++) {
    }
  }
  public void spinFive() {
    for (int i = 0; i < 10; i++) {
    }
  }
  public void spinSix() {
    for (int i = 0; i < 10; i++) {
    }
  }
  public void spinSeven() {
    for (int i = 0; i < 10; i++) {
    }
  }
  public void spinEight() {
    for (int i = 0; i < 10; i++) {
    }
  }
  public void spinNine() {
    for (int i = 0; i < 10; i++) {
    }
  }
  public void spinTen() {
    for (int i = 0; i < 10; i++) {
    }
  }
  public void spinEleven() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
