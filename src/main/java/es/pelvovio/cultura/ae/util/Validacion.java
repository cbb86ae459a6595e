package es.pelvovio.cultura.ae.util;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utilidad de validacion
 */
public class Validacion {

    /**
     * Comprobar Long
     * 
     * @param d
     * @return
     */
    private static boolean validaLong(String d) {

        boolean valido = true;

        try {

            // A string that is not a long makes this throw, so the method returns false.
            Long.parseLong(d);

        } catch (RuntimeException e) {
            e.printStackTrace();
            valido = false;
        }

        return (valido);

    }

    /**
     * Validador de DNI
     * 
     * @param dni
     * @return
     */
    public static boolean dniValido(String dni) {

        boolean valido = true;

        // The check letter is this table indexed by the eight digits modulo 23; e.g. 12345678 % 23
        // = 14 gives "Z".
        String[] letra = { "T", "R", "W", "A", "G", "M", "Y", "F", "P", "D", "X", "B", "N", "J", "Z", "S", "Q", "V", "H", "L", "C", "K", "E" };

        String c = "";

        long number = 0L;

        int resto = 0;

        if ((dni != null) && (!dni.trim().equals(""))) {

            // Eight digits followed by a letter: the letter is checked against the table, in
            // either case.
            if ((dni.length() == 9) && (Character.isLetter(dni.charAt(8)))) {

                for (int i = 0; i <= 7; i++) {
                    if (valido) {
                        if (!Character.isDigit(dni.charAt(i))) {
                            valido = false;
                        }
                    }
                }
                if (valido) {
                    c = dni.substring(8, 9);
                    number = Long.parseLong(dni.substring(0, 8));
                    resto = (int) (number % 23);

                    if (!c.toUpperCase().equals(letra[resto])) {
                        valido = false;
                    }
                }

            } else if ((dni.length() == 9) && Character.isLetter(dni.charAt(0))) {

                for (int i = 1; i <= 8; i++) {
                    if (valido) {
                        if (!Character.isDigit(dni.charAt(i))) {
                            valido = false;
                        }
                    }
                }
            } else if ((dni.length() == 11) && (!validaLong(dni))) {

                valido = false;
            } else if ((dni.length() == 9) && (!Character.isLetter(dni.charAt(8)))) {
                valido = false;
            } else if ((dni.length() == 9) && (!Character.isLetter(dni.charAt(0)))) {
                valido = false;
            } else if ((dni.length() != 9) && (dni.length() != 11)) {
                valido = false;
            }

        }// dni nulo o vacio
        else {
            valido = false;

        }

        return (valido);
    }

    /**
     * Comprobar si una fecha es mayor o igual que otra
     * 
     * @param fecha1
     *            Fecha del String fecha1 en formato dd/mm/yyyy sin comprobar
     * @param fecha2
     *            fecha del String fecha2 en formato dd/mm/yyyy sin comprobar
     * @return retorna verdadero si fecha 1 es superior o igual a fecha 2
     */
    public static boolean esFechaMayor(String fecha1, String fecha2) {

        boolean es1 = true;

        // Pasamos las fechas de tipo String a Date para luego compararlas en milisegundos.
        Date f1 = DateUtil.stringToDate(fecha1);
        Date f2 = DateUtil.stringToDate(fecha2);

        // stringToDate returns null on bad input, which makes this throw NullPointerException;
        // equal dates return true.
        if (f1.getTime() < f2.getTime()) {
            es1 = false;
        }

        return es1;
    }

    /**
     *  Comprobar si una fecha es mayor o igual a la fecha actual
     * 
     * @param fecha1
     *            Fecha del String fecha1 en formato dd/mm/yyyy sin comprobar
     * @return retorna verdadero si la fecha es superior o igual a la actual
     */
    public static boolean noMenorFechaActual(String fecha1) {

        boolean es1 = true;

        // Pasamos la fecha de tipo String a Date para luego compararla en milisegundos.
        Date f1 = DateUtil.stringToDate(fecha1);
        GregorianCalendar gc2 = new GregorianCalendar();
        
        // Today is taken at midnight, like the parsed date, so today itself is not earlier.
        if((DateUtil.stringToDate(DateUtil.dateToString(gc2.getTime())).getTime() - f1.getTime()) > 0){
            es1 = false;
        }

        return es1;
    }
    
    /**
     * Email valido
     * 
     * @param email
     * @return
     */
    public static boolean emailValido(String email) {

        boolean isValido = false;

        String expresion;

        // Anchored only at the end and found with find(), so leading text before a valid address
        // is accepted. A null email throws in matcher().
        expresion = "([0-9a-zA-Z](([-.w][0-9a-zA-Z])*)@(([0-9a-zA-Z]*[-w]*[0-9a-zA-Z])+[.][a-zA-Z]{2,9}))$";
        
        Pattern p = Pattern.compile(expresion);

        Matcher m = p.matcher(email);

        if (m.find()) {
            isValido = true;
        }

        return isValido;
    }

	/**
	 * True only for values that fit in an int; null, "" and longer numbers give false.
	 */
	public static boolean isNumber(String s){
		boolean esNumero=true;
		try{
			Integer.parseInt(s);
		}catch(Exception  ex){
			esNumero=false;
		}
		return esNumero;
	}

}
