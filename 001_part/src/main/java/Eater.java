import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Eater {

    public static void main(String[] args) {
        double percent, time;
        int comp, rest, period;
        GregorianCalendar current, expected, finish;

/*****************************THIS IS CONSTANT************************************/
        period = 100;   // период проверки процессора
/*********************************************************************************/

        percent = Double.parseDouble(args[0]);      // процент загрузки
        time = Double.parseDouble(args[1]);         // требуемое время

        // Percent is a fraction, not a percentage: 0.3 gives 30 ms busy and 70 ms sleep in each
        // 100 ms period. Values above 1.0 make rest negative, and sleep then throws.
        comp = (int) (percent * period);            // рассчет времени,
        rest = period - comp;                       // необходимого процессору для
                                                    // произведения рассчетов и
                                                    // простоя

        current = new GregorianCalendar();          // текущее время
        expected = new GregorianCalendar();
        finish = new GregorianCalendar();           // время окончания
        // Time is in minutes, with the fractional part turned into seconds, so 1.5 runs for 1 min
        // 30 s.
        finish.add(Calendar.SECOND,                 // расчет времени окончания
                (int) Math.round((time - Math.floor(time)) * 60.0));
        finish.add(Calendar.MINUTE, (int) time);

        while(current.before(finish)){              // цикл, создающий пузырек
            try{
                Thread.sleep(rest);                 // простой
            }catch(InterruptedException ignored){}
            current.setTime(new Date());
            expected.setTime(new Date());
            expected.add(Calendar.MILLISECOND,      // время окончания периода
                    comp);
            // Spins reading the clock for comp ms to keep the core loaded.
            while(current.before(expected)){        // тут у нас полезная нагрузка
                current.setTime(new Date());
            }
        }
    }
}
