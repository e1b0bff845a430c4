/*
 * Tests calculators in ways CalculatorsTest does not. The trace and via screens must give the same
 * results when inputs come in other units. The spiral calculator must warn instead of opening a
 * result, the impedance screens must refuse ratios outside their ranges, and the trace spacing
 * screen must follow each voltage band and convert to inches. Each case starts a fresh screen,
 * reuses CalculatorsTest's input helpers and compares the shown numbers with fixed expected
 * values.
 */
package com.zalvetro.pcbdesigncompanionfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The unit conversions of the trace and via calculators, the spiral inductor's warning, the range
 * checks of the impedance calculators, and the voltage bands of the trace spacing calculator.
 */
public class BoardCalculatorsTest extends AppTest {

    private void trace(String[] units, String... values) {
        start(TraceCalc.class);
        int[] spinners = {R.id.current_spinner, R.id.temprature_rise_spinner, R.id.thickness_spinner,
            R.id.amb_temp_spinner, R.id.trace_length_spinner};
        // Each units entry sets the spinner at the same index, so a shorter array would leave the
        // later spinners at their defaults; units are picked before any value is typed.
        for (int i = 0; i < units.length; i++) {
            pick(spinners[i], units[i]);
        }
        type(R.id.current_textfield, values[0]);
        type(R.id.temprature_rise_textfield, values[1]);
        type(R.id.thickness_textfield, values[2]);
        type(R.id.amb_temp_textfield, values[3]);
        type(R.id.trace_length_textfield, values[4]);
        tap(R.id.calculate_button);
        follow(TraceResult.class);
        // the same trace as CalculatorsTest.traceWidth, in other units
        assertEquals(39.865, number(R.id.internal_width_tv), 1e-3);
        assertEquals(9.7986, number(R.id.external_width_tv), 1e-3);
        assertEquals(0.013088, number(R.id.internal_resistance_tv), 1e-6);
        assertEquals(0.053246, number(R.id.external_resistance_tv), 1e-6);
    }

    @Test
    public void traceWidthConvertsEveryUnit() {
        // 1000 mA, 10 K, 1.37 mil, 77 deg F and 25.4 mm restate traceInputs' 1 A, 10 deg C rise, 1
        // oz/ft^2, 25 deg C ambient and 1 inch. The second row gives the same inputs as 1 A, an 18
        // deg F rise, 35 um, 298.15 K and 1000 mil.
        trace(new String[] {"mA", "Kelvin", "mil", "deg F", "mm"}, "1000", "10", "1.37", "77", "25.4");
        trace(new String[] {"A", "deg F", "um", "Kelvin", "mil"}, "1", "18", "35", "298.15", "1000");
    }

    private void via(String[] units, String hole, String plating, String length) {
        start(ViaCalc.class);
        // viaInputs also fills the current and resistivity. The hole, plating and length it typed
        // are then replaced by the picks and values below, including its plating unit.
        CalculatorsTest.viaInputs(this);
        int[] spinners = {R.id.fin_hole_dia_spinner, R.id.platting_thickness_spinner, R.id.via_length_spinner};
        for (int i = 0; i < units.length; i++) {
            pick(spinners[i], units[i]);
        }
        type(R.id.fin_hole_dia_textfield, hole);
        type(R.id.platting_thickness_textfield, plating);
        type(R.id.via_length_textfield, length);
        tap(R.id.calculate_button);
        follow(ViaResult.class);
        // the same via as CalculatorsTest.viaCurrent, in other units
        assertEquals(1.94663, number(R.id.estimated_ampacity_tv), 1e-4);
        assertEquals(0.00113558, number(R.id.via_resistance_tv), 1e-7);
        assertEquals(148.773, number(R.id.thermal_resistance_tv), 1e-2);
    }

    @Test
    public void viaCurrentConvertsLengthsToMilAndPlatingWeight() {
        // Each row is viaInputs' 12 mil hole, 1 mil plating and 62 mil length: first as 0.3048 mm,
        // 25.4 um and 1.5748 mm, then as 304.8 um, 0.725689 oz/ft^2 and 1574.8 um, then as 12 mil,
        // 0.0254 mm and 62 mil.
        via(new String[] {"mm", "um", "mm"}, "0.3048", "25.4", "1.5748");
        via(new String[] {"um", "oz/ft^2", "um"}, "304.8", "0.725689", "1574.8");
        via(new String[] {"mil", "mm", "mil"}, "12", "0.0254", "62");
    }

    @Test
    public void spiralWarnsWhenTheTurnsLeaveNoInnerDiameter() {
        start(SpiralCalc.class);
        type(R.id.no_of_turns_textfield, "20");
        type(R.id.turns_spacing_textfield, "50");
        type(R.id.turn_width_textfield, "100");
        type(R.id.outer_dia_textfield, "3000");
        tap(R.id.calculate_button);
        // Twenty turns on a 3000 um outer diameter leave a negative inner diameter, so the warning
        // replaces the result. The text must match exactly, including the missing space after "="
        // and the one-decimal double.
        assertEquals("There are too many turns for an inductor of this size, inner Dia =-2900.0um", dialog());
    }

    private static final String W_H = "Value of W/H must be in range 0.1 < W/H < 3.0";
    private static final String ER = "Relative Permitivity must be in range 1 < \u03B5r < 15";
    private static final String W_HT = "Value of W/(H-T) must be < 0.35";
    private static final String T_H = "Value of T/H must be < 0.25";

    /**
     * Each calculator's extra field is filled first, so only the ratio under test can bring up the
     * dialog. A null next() shows that no result screen was started.
     */
    private void refuses(Class<? extends android.app.Activity> calc, String h, String w, String t, String er, String message) {
        start(calc);
        if (calc == EmbeddedImpedanceCalc.class) {
            type(R.id.hieght_from_ref_plane_textfield, "10");
        }
        if (calc == DualImpedanceCalc.class) {
            type(R.id.separation_textfield, "10");
        }
        CalculatorsTest.impedanceInputs(this, h, w, t, er);
        assertEquals(message, dialog());
        assertEquals(null, next());
    }

    @Test
    public void impedanceCalculatorsRefuseInputsOutOfRange() {
        for (Class<? extends android.app.Activity> calc : java.util.Arrays.asList(MicroStripImpedanceCalc.class, EmbeddedImpedanceCalc.class)) {
            // With H = 10, W = 40 gives W/H = 4 and W = 0.5 gives 0.05, both outside 0.1 to 3. W =
            // 10 gives 1, which is in range, so εr = 20 is what fails.
            refuses(calc, "10", "40", "1.4", "4.5", W_H);
            refuses(calc, "10", "0.5", "0.1", "4.5", W_H);
            refuses(calc, "10", "10", "1.4", "20", ER);
        }
        for (Class<? extends android.app.Activity> calc : java.util.Arrays.asList(StripLineImpedanceCalc.class, DualImpedanceCalc.class)) {
            // With H = 20 and T = 1.4, W = 10 gives W/(H−T) = 10/18.6 ≈ 0.54, which is over 0.35.
            // W = 5 gives about 0.27, so εr = 20 is what fails. T = 6 gives T/H = 0.3, over 0.25,
            // while W = 1 keeps W/(H−T) = 1/14 ≈ 0.07.
            refuses(calc, "20", "10", "1.4", "4.5", W_HT);
            refuses(calc, "20", "5", "1.4", "20", ER);
            refuses(calc, "20", "1", "6", "4.5", T_H);
        }
    }

    @Test
    public void traceSpacingFollowsEachVoltageBandInBothUnits() {
        // Each row is the typed voltage, then the external, internal and coated spacings in mm,
        // then the same three in inch. The pairs 30/31, 150/151, 300/301 and 500/1000 sit on
        // either side of a band edge, and "1 KV" must give the same row as 1000.
        String[][] cases = {
            {"10", "0.1", "0.05", "0.05", "0.0039", "0.00197", "0.002"},
            {"20", "0.1", "0.05", "0.05", "0.0039", "0.00197", "0.002"},
            {"30", "0.1", "0.05", "0.05", "0.0039", "0.00197", "0.002"},
            {"31", "0.6", "0.1", "0.13", "0.024", "0.0039", "0.00512"},
            {"101", "0.6", "0.2", "0.4", "0.024", "0.0079", "0.016"},
            {"150", "0.6", "0.2", "0.4", "0.024", "0.0079", "0.016"},
            {"151", "1.25", "0.2", "0.4", "0.0492", "0.0079", "0.016"},
            {"300", "1.25", "0.2", "0.4", "0.0492", "0.0079", "0.016"},
            {"301", "2.5", "0.25", "0.8", "0.0984", "0.00984", "0.031"},
            {"500", "2.5", "0.25", "0.8", "0.0984", "0.00984", "0.031"},
            {"1000", "5.0", "1.5", "2.33", "0.1969", "0.059", "0.0917"},
            {"1 KV", "5.0", "1.5", "2.33", "0.1969", "0.059", "0.0917"},
        };
        int[] fields = {R.id.external_textfield, R.id.internal_textfield, R.id.coated_textfield};
        int[] spinners = {R.id.external_spinner, R.id.internal_spinner, R.id.coated_spinner};
        for (String[] c : cases) {
            start(TraceSpacingVsVoltage.class);
            // A value such as "1 KV" is split: its unit is picked first and its number typed. A
            // row with no unit keeps the spinner's default, and c[0] doubles as the assertion
            // message.
            String[] voltage = c[0].split(" ");
            if (voltage.length > 1) {
                pick(R.id.voltage_spinner, voltage[1]);
            }
            type(R.id.voltage_textfield, voltage[0]);
            tap(R.id.calculate_button);
            for (int i = 0; i < 3; i++) {
                assertEquals(c[0], c[1 + i], text(fields[i]));
            }
            for (int i = 0; i < 3; i++) {
                // Each field is read right after its own spinner switches to inch, with no second
                // tap on calculate, so the conversion must happen on the pick.
                pick(spinners[i], "inch");
                assertEquals(c[0], c[4 + i], text(fields[i]));
            }
        }
    }
}
