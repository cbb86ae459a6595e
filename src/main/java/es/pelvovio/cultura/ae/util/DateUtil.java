package es.pelvovio.cultura.ae.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Utilidades para tratamiento de fechas
 */
public class DateUtil {

    /** Log para esta clase */
    private static Logger logger = Logger.getLogger(DateUtil.class);

    /**
     * Convertir una fecha en un String en el formato dd/MM/yyyy
     * 
     * @param date
     * @return
     */
    public static String dateToString(Date date) {

        // Formats in the default time zone and locale of the JVM; the same date can print a
        // different day on a server with another zone.
        String format = "dd/MM/yyyy";

        String result = "";

        // A null date throws NullPointerException from setTime and is logged, so the caller gets
        // an empty string rather than an exception.
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            SimpleDateFormat df = new SimpleDateFormat(format);
            df.setCalendar(c);
            result = df.format(c.getTime());
        } catch (NullPointerException e) {
            logger.error(e);
        } catch (Exception e) {
            logger.error(e);
        }

        return result;
    }
    
    /**
     * Convertir una fecha en un String en el formato dd/MM/yyyy HH:mm:ss
     * 
     * @param date
     * @return
     */
    public static String dateToString2(Date date) {

        // Unlike dateToString, nothing is caught here: a null date throws NullPointerException to
        // the caller.
        String format = "dd/MM/yyyy HH:mm:ss";

        String result = "";
        
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setCalendar(c);
        result = df.format(c.getTime());

        return result;
    }

    /**
     * Convertir un String formato dd/MM/yyyy a un Date
     * 
     * @param date
     * @return El objeto Date
     */
    public static Date stringToDate(String date) {

        Date result = null;

        try {

            // A string that fails to parse is logged and null is returned, so callers must check
            // for null before using the result.
            String format = "dd/MM/yyyy";

            SimpleDateFormat df = new SimpleDateFormat(format);
            df.setCalendar(Calendar.getInstance());
            // The formatter is lenient by default, so "31/02/2020" rolls over into March instead
            // of failing.
            result = df.parse(date);
        } catch (Exception e) {
            logger.error(e);
        }

        return result;
    }

    /**
     * Convertir un String formato yyyyMMdd a un Date
     * 
     * @param date
     * @return El objeto Date
     */
    public static Date stringToDateYYYYMMDD(String date) {

        Date result = null;

        try {

            // A null or unparsable string logs the error and returns null.
            String format = "yyyyMMdd";

            SimpleDateFormat df = new SimpleDateFormat(format);
            df.setCalendar(Calendar.getInstance());
            result = df.parse(date);
        } catch (Exception e) {
            logger.error(e);
        }

        return result;
    }

    /**
     * Convertir un String formato dd/MM/yyyy H:mm a un Date
     * 
     * @param date
     * @return El objeto Date
     * @throws ParseException
     */
    public static Date stringToDateHours(String date) throws ParseException {

        Date result = null;

        // The pattern has five 'y' letters; the year still parses from the digits given, and
        // ParseException reaches the caller.
        String format = "dd/MM/yyyyy H:mm";

        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setCalendar(Calendar.getInstance());
        result = df.parse(date);

        return result;
    }

    /**
     * Convertir un String formato H:mm a un Date
     * 
     * @param date
     * @return El objeto Date
     * @throws ParseException
     */
    public static Date stringToHour(String date) throws ParseException {

        Date result = null;

        // Only hour and minutes are read, so the resulting Date falls on 1 January 1970 in the
        // default time zone.
        String format = "H:mm";

        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setCalendar(Calendar.getInstance());
        result = df.parse(date);

        return result;
    }

    /**
     * Convertir una fecha en un String en el formato yyyyMMdd
     * 
     * @param date
     * @return
     */
    public static String dateToYYYYMMDD(Date date) {

        // With a null date, setTime throws NullPointerException to the caller; the same holds for
        // all the formatters below.
        String format = "yyyyMMdd";

        String result = "";
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setCalendar(c);
        result = df.format(c.getTime());

        return result;
    }

    /**
     * Get fecha en y YYYY;
     * 
     * @param date
     * @return
     */
    public static String dateToYear(Date date) {

        String format = "yyyy";

        String result = "";
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setCalendar(c);
        result = df.format(c.getTime());

        return result;
    }

    /**
     * Get fecha en d;
     * 
     * @param date
     * @return
     */
    public static String dateToDay(Date date) {

        // "d" gives no leading zero: the 5th prints "5", not "05".
        String format = "d";

        String result = "";
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setCalendar(c);
        result = df.format(c.getTime());

        return result;
    }

    /**
     * Get fecha en M;
     * 
     * @param date
     * @return
     */
    public static String dateToMonth(Date date) {

        // "M" is the month number 1 to 12 without padding, e.g. June prints "6".
        String format = "M";

        String result = "";
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setCalendar(c);
        result = df.format(c.getTime());

        return result;
    }

    /**
     * Get fecha en H:mm;
     * 
     * @param date
     * @return
     */
    public static String dateToHour(Date date) {

        // "H" gives no leading zero for the hour, e.g. 09:05 prints "9:05".
        String format = "H:mm";

        String result = "";
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setCalendar(c);
        result = df.format(c.getTime());

        return result;
    }

    /**
     * Get fecha en HH:mm:ss;
     * 
     * @param date
     * @return
     */
    public static String dateToHour2(Date date) {

        String format = "HH:mm:ss";

        String result = "";
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setCalendar(c);
        result = df.format(c.getTime());

        return result;
    }

    /**
     * Conversor de fecha a su correspondiente cadena con el nombre del dia Si mandamos un domingo 6 de julio de 2008 nos devuelve "Domingo", si mandamos la fecha de un dia, nos devuelve dicho dia
     * 
     * @param date
     * @return String con el nombre del dia
     */
    public static String dateToDayString(Date date) {

        String dia = null;

        // The switch covers all seven DAY_OF_WEEK values, so a non-null date always gets a name.
        Calendar c = GregorianCalendar.getInstance();
        c.setTime(date);

        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dia = "Domingo";
                break;
            case Calendar.MONDAY:
                dia = "Lunes";
                break;
            case Calendar.TUESDAY:
                dia = "Martes";
                break;
            case Calendar.WEDNESDAY:
                dia = "Mi\u00e9rcoles";
                break;
            case Calendar.THURSDAY:
                dia = "Jueves";
                break;
            case Calendar.FRIDAY:
                dia = "Viernes";
                break;
            case Calendar.SATURDAY:
                dia = "S\u00e1bado";
                break;
        }

        return dia;
    }

    /**
     * Conversor de fecha a su correspondiente cadena con el nombre del mes Si mandamos el 10 de Junio de 2008 nos devuelve "Junio" por ejemplo, si mandamos la fecha de un dia concreto nos
     * devuelve dicho mes
     * 
     * @param date
     * @return String con el nombre del mes
     */
    public static String dateToMonthString(Date date) {

        String mes = null;

        Calendar c = GregorianCalendar.getInstance();
        c.setTime(date);

        // Calendar.MONTH is zero-based (JANUARY is 0); the case constants keep this mapping right.
        switch (c.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
                mes = "Enero";
                break;
            case Calendar.FEBRUARY:
                mes = "Febrero";
                break;
            case Calendar.MARCH:
                mes = "Marzo";
                break;
            case Calendar.APRIL:
                mes = "Abril";
                break;
            case Calendar.MAY:
                mes = "Mayo";
                break;
            case Calendar.JUNE:
                mes = "Junio";
                break;
            case Calendar.JULY:
                mes = "Julio";
                break;
            case Calendar.AUGUST:
                mes = "Agosto";
                break;
            case Calendar.SEPTEMBER:
                mes = "Septiembre";
                break;
            case Calendar.OCTOBER:
                mes = "Octubre";
                break;
            case Calendar.NOVEMBER:
                mes = "Noviembre";
                break;
            case Calendar.DECEMBER:
                mes = "Diciembre";
                break;
        }

        return mes;

    }

    /**
     * Obtiene una lista con los nombres de todos los meses del a&ntilde;o
     * 
     * @return List Lista de String con los nombres de todos los meses
     */
    public static List listaMesesDelAno() {

        // A new list on each call, so callers may change it freely; the order follows the month
        // numbers, index 0 being January.
        List l = new ArrayList();

        l.add("Enero");
        l.add("Febrero");
        l.add("Marzo");
        l.add("Abril");
        l.add("Mayo");
        l.add("Junio");
        l.add("Julio");
        l.add("Agosto");
        l.add("Septiembre");
        l.add("Octubre");
        l.add("Noviembre");
        l.add("Diciembre");

        return l;

    }

    /**
     * Convertir una fecha en un String en el formato yyyyMMddHHmmss
     * 
     * @param date
     * @return
     */
    public static String dateToYYYYMMDDHHMMSS(Date date) {

        String format = "yyyyMMddHHmmss";

        String result = "";
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setCalendar(c);
        result = df.format(c.getTime());

        return result;
    }

    /**
     * Obtiene la fecha actual
     * 
     * @return Date con la fecha actual
     */
    public static Date fechaActual() {
        // Same instant as new Date(); the Calendar goes unused beyond this.
        return Calendar.getInstance().getTime();
    }

    /**
     * Realiza la resta de dos fechas y devuelve un número equivalente a los días que hay entre dichas fechas.
     * 
     * @param fini
     *            , un objeto Date con la fecha inicial.
     * @param ffin
     *            , un objeto Date con la fecha final.
     * @return int, numero de días entre la fecha inicial y la final.
     */

    public static int dieaEntreFechas(Date fini, Date ffin) {
        // 86,400,000 ms fits in an int, so the int product does not overflow before it is widened
        // to long.
        final long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000; // Milisegundos al día
        // Integer division truncates toward zero: 36 hours gives 1, and if ffin comes before fini
        // the result is negative. A day with a daylight-saving change lasts 23 or 25 hours, which
        // can shift the count by one.
        long time = ((ffin.getTime() - fini.getTime()) / MILLSECS_PER_DAY); // obtiene los dias del intervalo
        // The narrowing to int drops the high bits only for gaps far beyond any real date range.
        return new Long(time).intValue();
    }

}
