/*
 * Holds an empty main method that does nothing when run.
 */
package talmerel.com.iml.widget;

public class Snippet {

	public static void main(String[] args) {
	}
}
