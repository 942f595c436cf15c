package unnamed;

import java.util.Date;

public class ClockPrinterThree {
	public static void printNotice(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void showNotice(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void echoNotice(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void emitNotice(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void writeNotice(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void outputNotice(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void displayNotice(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void announceNotice(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public Date currentDate() {
		return new Date();
	}

	public void failWrapped() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public void raiseWrapped() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public Date nowDate() {
		return new Date();
	}

	public Date stampDate() {
		return new Date();
	}

	public void throwWrapped() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public void checkClockOrder() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void wrapFailure() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public Date markDate() {
		return new Date();
	}

	public void compareClockReadings() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public Date freshDate() {
		return new Date();
	}

	public void probeClock() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void wrapChecked() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public void sampleClock() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void testClockStep() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void watchClock() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void verifyClockStep() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void escalateFailure() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public void propagateFailure() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public Date readDate() {
		return new Date();
	}

	public void inspectClock() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public Date latestDate() {
		return new Date();
	}

	public void spin() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void idle() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void pause() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void loop() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void churn() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void stall() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void linger() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void loiter() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void tarry() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void dwell() {
		for (int i = 0; i < 10; i++) {

		}
	}
}
