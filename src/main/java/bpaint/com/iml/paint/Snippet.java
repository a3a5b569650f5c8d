/*
 * Declares an empty main method that does nothing when run.
 */
package bpaint.com.iml.paint;

public class Snippet {
    public static void main(String[] args){
    }
}
