package unnamed;

import java.util.Date;

public class SupportHelpers {
    public static void printTitle(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSubtitle(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFooterLine(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSeparator(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printBorder(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printCaution(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printInfo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDebug(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTrace(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNote(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public Date getFirstDate() {
        return new Date();
    }

    public Date getSecondDate() {
        return new Date();
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getThirdDate() {
        return new Date();
    }

    public void checkClockHold() {
        long hint = System.currentTimeMillis();
        if (System.currentTimeMillis() < hint) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == hint) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockLag() {
        long hint = System.currentTimeMillis();
        if (System.currentTimeMillis() < hint) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == hint) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedCrash() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockLead() {
        long hint = System.currentTimeMillis();
        if (System.currentTimeMillis() < hint) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == hint) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedBreak() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getFourthDate() {
        return new Date();
    }

    public Date getFifthDate() {
        return new Date();
    }

    public void throwWrappedLapse() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getSixthDate() {
        return new Date();
    }

    public void throwWrappedStop() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedHalt() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getSeventhDate() {
        return new Date();
    }

    public void throwWrappedJam() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getEighthDate() {
        return new Date();
    }

    public void checkClockPause() {
        long hint = System.currentTimeMillis();
        if (System.currentTimeMillis() < hint) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == hint) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getNinthDate() {
        return new Date();
    }

    public Date getTenthDate() {
        return new Date();
    }

    public Date getEleventhDate() {
        return new Date();
    }

    public void throwWrappedDrop() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinWaitNine() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWaitTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWaitEleven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWaitTwelve() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWaitThirteen() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
