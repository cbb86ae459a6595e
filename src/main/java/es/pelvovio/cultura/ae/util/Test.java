/*
 * Prints the part of a sample string that comes before its first hyphen.
 */
package es.pelvovio.cultura.ae.util;

public class Test {

    public static void main(String[] args) {
        
        String cad= "JUAN PEREZ GOMEZ - 00000000T";
        if (cad.indexOf("-")!=-1){
        	// Subtracting one also drops the space before the hyphen, so "A - B" prints "A".
        	System.out.println(cad.substring(0,cad.indexOf("-")-1));
        }

    }

}
