package unnamed;

import java.util.Date;

public class DemoB {
    public static void printAlpha(String []mArgs){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printBeta(String []mArgs){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printGamma(String []mArgs){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printDelta(String []mArgs){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printEpsilon(String []mArgs){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printZeta(String []mArgs){
        System.out.println(StringDecoder.decode(""));
    }
    public void raiseWrappedOne() {
      try {
        throw new Exception(StringDecoder.decode(""));
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    public void raiseWrappedTwo() {
      try {
        throw new Exception(StringDecoder.decode(""));
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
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
    public java.util.Date createDateOne() {
      return new java.util.Date();
    }
    public void raiseWrappedThree() {
      try {
        throw new Exception(StringDecoder.decode(""));
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    public java.util.Date createDateTwo() {
      return new java.util.Date();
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
    public void spinOne() {
      for (int i = 0; i < 10; i++) {
      }
    }
    public void spinTwo() {
      for (int i = 0; i < 10; i++) {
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
    public void checkClockFive() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else if (System.currentTimeMillis() == startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else {
        System.out.println(StringDecoder.decode(""));
      }
    }
    public void checkClockSix() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else if (System.currentTimeMillis() == startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else {
        System.out.println(StringDecoder.decode(""));
      }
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
    public java.util.Date createDateThree() {
      return new java.util.Date();
    }
    public void checkClockEight() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else if (System.currentTimeMillis() == startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else {
        System.out.println(StringDecoder.decode(""));
      }
    }
    public java.util.Date createDateFour() {
      return new java.util.Date();
    }
    public java.util.Date createDateFive() {
      return new java.util.Date();
    }
    public void checkClockNine() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else if (System.currentTimeMillis() == startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else {
        System.out.println(StringDecoder.decode(""));
      }
    }
    public void raiseWrappedFour() {
      try {
        throw new Exception(StringDecoder.decode(""));
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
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
    public void checkClockTen() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else if (System.currentTimeMillis() == startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else {
        System.out.println(StringDecoder.decode(""));
      }
    }
    public void checkClockEleven() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else if (System.currentTimeMillis() == startMillis) {
        System.out.println(StringDecoder.decode(""));
      } else {
        System.out.println(StringDecoder.decode(""));
      }
    }
    public java.util.Date createDateSix() {
      return new java.util.Date();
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
}
