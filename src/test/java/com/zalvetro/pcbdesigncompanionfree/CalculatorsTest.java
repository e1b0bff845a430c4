/*
 * Checks each calculator screen against hand-checkable inputs and its error dialog. Tests type
 * values, tap calculate, and then read either the same screen's fields or, through follow, the
 * result screen it started. errorWhenEmpty starts a fresh screen and expects the screen's message
 * with no screen started. traceInputs, viaInputs and impedanceInputs are static and take the test
 * object, so BoardCalculatorsTest can type the same baseline cases. The last two tests check that
 * a partial number or a field cleared after a result counts as not given.
 */
package com.zalvetro.pcbdesigncompanionfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Each calculator gives its result from typed input, and its error dialog when a field is empty. */
public class CalculatorsTest extends AppTest {
    /**
     * Message shared by the spiral calculator and all four impedance calculators when a field is
     * missing.
     */
    private static final String FILL_ALL = "Please fill all fields to proceed.";

    /**
     * A fresh screen has every field empty. The dialog must appear, and no result screen may be
     * started.
     */
    private void errorWhenEmpty(Class<? extends android.app.Activity> calc, String message) {
        start(calc);
        tap(R.id.calculate_button);
        assertEquals(message, dialog());
        assertNull(next());
    }

    @Test
    public void ohmLaw() {
        start(OhmLaw.class);
        type(R.id.voltage_textfield, "10");
        type(R.id.current_textfield, "2");
        tap(R.id.calculate_button);
        // 10 V and 2 A give R = 10/2 = 5 and P = 10·2 = 20, printed in Java's default double
        // format, hence "5.0".
        assertEquals("5.0", text(R.id.resistance_textfield));
        assertEquals("20.0", text(R.id.power_textfield));
        // A new start gives empty fields, so only the voltage is given on the second try.
        start(OhmLaw.class);
        type(R.id.voltage_textfield, "10");
        tap(R.id.calculate_button);
        // Giving only the voltage is answered with this message rather than a result.
        assertEquals("Please provide only two fields or reset for new calculation.", dialog());
    }

    @Test
    public void ledResistor() {
        start(LedRes.class);
        type(R.id.supply_volt_textfield, "5");
        type(R.id.led_volt_textfield, "2");
        type(R.id.led_current_textfield, "20");
        tap(R.id.calculate_button);
        // The current is read as milliamps: (5 − 2) V / 0.020 A = 150 ohm, and 3 V · 0.020 A =
        // 0.06 W.
        assertEquals(150, number(R.id.resistor_textfield), 1e-9);
        assertEquals(0.06, number(R.id.power_textfield), 1e-9);
        // errorWhenEmpty starts its own screen, so the values typed above do not carry over.
        errorWhenEmpty(LedRes.class, "Please provide Supply Voltage, LED Voltage and LED current.");
    }

    @Test
    public void parallelResistors() {
        start(ParallelResistance.class);
        type(R.id.resistance_one_textfield, "100");
        type(R.id.resistance_two_textfield, "100");
        tap(R.id.calculate_button);
        // Two equal resistors in parallel: 100·100/(100+100) = 50.
        assertEquals("50.0", text(R.id.total_resistance_textfield));
    }

    @Test
    public void voltageDivider() {
        start(VoltDivider.class);
        type(R.id.resistor1_textfield, "1");
        type(R.id.resistor2_textfield, "1");
        type(R.id.source_volatge_textfield, "10");
        tap(R.id.calculate_button);
        // Equal R1 and R2 split 10 V in half, whatever unit the resistors are in.
        assertEquals("5.0", text(R.id.volatge2_textfield));
        errorWhenEmpty(VoltDivider.class, "Please provide R1, R2 and Source Voltage");
    }

    /** 1 A, a 10 deg C rise, 1 oz/ft^2, 25 deg C ambient and 1 inch of trace. */
    static void traceInputs(AppTest t) {
        // Only text is typed, so every spinner keeps its default unit. The unit conversions in
        // BoardCalculatorsTest are checked against these defaults.
        t.type(R.id.current_textfield, "1");
        t.type(R.id.temprature_rise_textfield, "10");
        t.type(R.id.thickness_textfield, "1");
        t.type(R.id.amb_temp_textfield, "25");
        t.type(R.id.trace_length_textfield, "1");
    }

    @Test
    public void traceWidth() {
        start(TraceCalc.class);
        traceInputs(this);
        tap(R.id.calculate_button);
        follow(TraceResult.class);
        // Width is area over copper thickness: 54.934 / 1.378 ≈ 39.865 and 13.5025 / 1.378 ≈
        // 9.7986, where 1.378 mil is the thickness of 1 oz/ft^2.
        assertEquals(54.934, number(R.id.internal_copper_area_tv), 1e-3);
        assertEquals(13.5025, number(R.id.external_copper_area_tv), 1e-3);
        assertEquals(39.865, number(R.id.internal_width_tv), 1e-3);
        assertEquals(9.7986, number(R.id.external_width_tv), 1e-3);
        assertEquals(0.013088, number(R.id.internal_resistance_tv), 1e-6);
        assertEquals(0.053246, number(R.id.external_resistance_tv), 1e-6);
        // At 1 A the voltage drop equals the resistance in value, which is why the same numbers
        // appear twice.
        assertEquals(0.013088, number(R.id.internal_volt_drop_tv), 1e-6);
        assertEquals(0.053246, number(R.id.external_volt_drop_tv), 1e-6);
        errorWhenEmpty(TraceCalc.class, "Please provide current, temp rise and cu thickness.");
    }

    /** A 12 mil hole plated 1 mil thick, 62 mil long, 1 A, 1.9e-6 ohm-cm. */
    static void viaInputs(AppTest t) {
        // Only the plating gets a unit pick. The hole and length are read in their default unit,
        // which the doc comment takes as mil.
        t.type(R.id.fin_hole_dia_textfield, "12");
        t.type(R.id.platting_thickness_textfield, "1");
        t.pick(R.id.platting_thickness_spinner, "mil");
        t.type(R.id.via_length_textfield, "62");
        t.type(R.id.applied_current_textfield, "1");
        t.type(R.id.platting_resistivity_textfield, "0.0000019");
    }

    @Test
    public void viaCurrent() {
        start(ViaCalc.class);
        viaInputs(this);
        tap(R.id.calculate_button);
        follow(ViaResult.class);
        // At 1 A, both the drop I·R and the power I²·R equal the resistance in value, hence three
        // equal numbers.
        assertEquals(1.94663, number(R.id.estimated_ampacity_tv), 1e-4);
        assertEquals(0.00113558, number(R.id.via_resistance_tv), 1e-7);
        assertEquals(0.00113558, number(R.id.voltage_drop_tv), 1e-7);
        assertEquals(0.00113558, number(R.id.power_loss_tv), 1e-7);
        assertEquals(148.773, number(R.id.thermal_resistance_tv), 1e-2);
        errorWhenEmpty(ViaCalc.class, "Please fill all input fields.");
    }

    @Test
    public void spiralInductor() {
        start(SpiralCalc.class);
        type(R.id.no_of_turns_textfield, "5");
        type(R.id.turns_spacing_textfield, "50");
        type(R.id.turn_width_textfield, "100");
        type(R.id.outer_dia_textfield, "3000");
        tap(R.id.calculate_button);
        // Five turns fit inside the 3000 um outer diameter, so no warning dialog comes before the
        // result screen.
        assertNull(dialog());
        follow(SpiralResult.class);
        // The expected values line up with views by index: the Wheeler, current sheet and monomial
        // results, each for square, hexagonal and octagonal shapes.
        double[] expected = {92.0438, 77.8495, 78.1459, 91.0298, 79.0485, 78.696, 93.2272, 80.3479, 79.3381};
        int[] views = {R.id.square_wheeler_tv, R.id.hex_wheeler_tv, R.id.oct_wheeler_tv, R.id.square_current_sheet_tv,
            R.id.hex_current_sheet_tv, R.id.oct_current_sheet_tv, R.id.square_monomial_tv, R.id.hex_monomial_tv,
            R.id.oct_monomial_tv};
        for (int i = 0; i < views.length; i++) {
            assertEquals(expected[i], number(views[i]), 1e-3);
        }
        errorWhenEmpty(SpiralCalc.class, FILL_ALL);
    }

    /**
     * Fills the four fields that every impedance screen shares and presses calculate; callers fill
     * any extra field before calling.
     */
    static void impedanceInputs(AppTest t, String h, String w, String thick, String er) {
        t.type(R.id.dielectric_thickness_textfield, h);
        t.type(R.id.trace_width_textfield, w);
        t.type(R.id.trace_thickness_textfield, thick);
        t.type(R.id.relative_permittivity_textfield, er);
        t.tap(R.id.calculate_button);
    }

    /**
     * All four impedance result screens use the same three view ids, so this one helper checks any
     * of them.
     */
    private void impedanceResult(Class<? extends android.app.Activity> result, double z, double c, double delay) {
        follow(result);
        assertEquals(z, number(R.id.charac_impedance_tv), 1e-3);
        assertEquals(c, number(R.id.capacitance_tv), 1e-3);
        assertEquals(delay, number(R.id.prop_delay_time_tv), 1e-3);
    }

    @Test
    public void microstripImpedance() {
        start(MicroStripImpedanceCalc.class);
        impedanceInputs(this, "10", "10", "1.4", "4.5");
        // H = 10 and W = 10 give W/H = 1, inside the 0.1 to 3 range that BoardCalculatorsTest
        // shows the screen enforces.
        impedanceResult(MicroStripResult.class, 66.2166, 2.1400, 141.7059);
        errorWhenEmpty(MicroStripImpedanceCalc.class, FILL_ALL);
    }

    @Test
    public void embeddedImpedance() {
        start(EmbeddedImpedanceCalc.class);
        type(R.id.hieght_from_ref_plane_textfield, "10");
        impedanceInputs(this, "20", "10", "1.4", "4.5");
        // The height above the reference plane, 10, is half the 20 dielectric thickness.
        impedanceResult(EmbeddedImpedanceResult.class, 53.5545, 2.7333, 146.3778);
        errorWhenEmpty(EmbeddedImpedanceCalc.class, FILL_ALL);
    }

    @Test
    public void striplineImpedance() {
        start(StripLineImpedanceCalc.class);
        impedanceInputs(this, "20", "5", "1.4", "4.5");
        // W/(H−T) = 5/18.6 ≈ 0.27 stays under the 0.35 limit, and T/H = 0.07 stays under 0.25.
        impedanceResult(StripLineImpedanceResult.class, 75.7714, 2.3727, 179.7819);
        errorWhenEmpty(StripLineImpedanceCalc.class, FILL_ALL);
    }

    @Test
    public void dualStriplineImpedance() {
        start(DualImpedanceCalc.class);
        type(R.id.separation_textfield, "10");
        impedanceInputs(this, "10", "2", "0.7", "4");
        // W/(H−T) = 2/9.3 ≈ 0.22 and T/H = 0.07, both within the stripline limits.
        impedanceResult(DualImpedanceResult.class, 94.5432, 1.7928, 169.5);
        errorWhenEmpty(DualImpedanceCalc.class, FILL_ALL);
    }

    @Test
    public void traceSpacingShowsMillimetresAndInches() {
        start(TraceSpacingVsVoltage.class);
        // The result fields start empty, before any calculation.
        assertEquals("", text(R.id.internal_textfield));
        type(R.id.voltage_textfield, "100");
        tap(R.id.calculate_button);
        assertEquals("0.6", text(R.id.external_textfield));
        assertEquals("0.1", text(R.id.internal_textfield));
        assertEquals("0.13", text(R.id.coated_textfield));
        // Picking inch changes the shown text at once, with no second tap on calculate.
        pick(R.id.external_spinner, "inch");
        assertEquals("0.024", text(R.id.external_textfield));
    }

    @Test
    public void edgeCoupledTraceInductance() {
        start(EdgeCoupledTraceInductance.class);
        // Each row holds a field id, its spinner id and its value; every length is set to mm, and
        // the permeability field has no unit.
        for (int[] f : new int[][] {{R.id.trace_length_textfield, R.id.trace_length_spinner, 10},
                {R.id.distance_textfield, R.id.distance_spinner, 1}, {R.id.trace_width_textfield, R.id.trace_width_spinner, 1}}) {
            type(f[0], "" + f[2]);
            pick(f[1], "mm");
        }
        type(R.id.rel_permeability_textfield, "1");
        tap(R.id.calculate_button);
        assertEquals(12.566, number(R.id.inductance_textfield), 1e-3);
        errorWhenEmpty(EdgeCoupledTraceInductance.class, "Please provide width, length, distance and relative permiability");
    }

    @Test
    public void conductiveInkTrace() {
        start(ConductiveInkTracesCalculator.class);
        type(R.id.sheet_resistivity_textfield, "25");
        type(R.id.length_textfield, "2");
        type(R.id.width_textfield, "10");
        type(R.id.ref_thickness_textfield, "25");
        type(R.id.thickness_textfield, "12.5");
        tap(R.id.calculate_button);
        // The result agrees with 25 · (2/10) · (25/12.5) = 25 · 0.2 · 2 = 10, the sheet
        // resistivity scaled by length over width and by reference thickness over thickness.
        assertEquals("10.0", text(R.id.resistance_textfield));
        errorWhenEmpty(ConductiveInkTracesCalculator.class,
                "Please provide width, length, thickness, ref thickness and sheet resistivity");
    }

    @Test
    public void traceFusingCurrent() {
        start(PCBTraceFusingCurrent.class);
        type(R.id.trace_width_textfield, "10");
        type(R.id.cross_section_textfield, "1.4");
        type(R.id.time_textfield, "1");
        tap(R.id.calculate_button);
        // 1 s gives 2.6078 for a 10 wide, 1.4 thick trace.
        assertEquals(2.6078, number(R.id.current_textfield), 1e-4);
        type(R.id.time_textfield, "10");
        pick(R.id.time_spinner, "ms");
        // A hundredth of the time, 10 ms, gives ten times the current, its square root; the result
        // updates on typing and the pick, with no tap on calculate.
        assertEquals(26.078, number(R.id.current_textfield), 1e-3);
        errorWhenEmpty(PCBTraceFusingCurrent.class, "Please provide width, time and cross section");
    }

    /** Text that is no number yet, as while typing ".5", counts as not given. */
    @Test
    public void aPartialNumberCountsAsNotGiven() {
        // Each row is a screen, a field that gets text which cannot be parsed, and the dialog
        // expected. TraceCalc's temperature rise gets "-", and every other screen gets ".".
        Object[][] cases = {
            {OhmLaw.class, R.id.voltage_textfield, "Please provide only two fields or reset for new calculation."},
            {VoltDivider.class, R.id.resistor1_textfield, "Please provide R1, R2 and Source Voltage"},
            {TraceCalc.class, R.id.temprature_rise_textfield, "Please provide current, temp rise and cu thickness."},
            {ViaCalc.class, R.id.fin_hole_dia_textfield, "Please fill all input fields."},
            {SpiralCalc.class, R.id.no_of_turns_textfield, FILL_ALL},
            {MicroStripImpedanceCalc.class, R.id.relative_permittivity_textfield, FILL_ALL},
            {EmbeddedImpedanceCalc.class, R.id.trace_width_textfield, FILL_ALL},
            {StripLineImpedanceCalc.class, R.id.trace_width_textfield, FILL_ALL},
            {DualImpedanceCalc.class, R.id.trace_width_textfield, FILL_ALL},
            {EdgeCoupledTraceInductance.class, R.id.trace_width_textfield,
                "Please provide width, length, distance and relative permiability"},
            {ConductiveInkTracesCalculator.class, R.id.width_textfield,
                "Please provide width, length, thickness, ref thickness and sheet resistivity"},
            {PCBTraceFusingCurrent.class, R.id.trace_width_textfield, "Please provide width, time and cross section"},
        };
        for (Object[] c : cases) {
            start((Class<? extends android.app.Activity>) c[0]);
            // Such text reads as 0, as FieldNumber.parse gives, and so counts as empty rather than
            // throwing.
            type((Integer) c[1], c[0] == TraceCalc.class ? "-" : ".");
            tap(R.id.calculate_button);
            assertEquals(c[2], dialog());
        }
        start(LedRes.class);
        type(R.id.supply_volt_textfield, "5");
        // "-." is neither empty nor a number, and LedRes still answers with its missing-field
        // message.
        type(R.id.led_volt_textfield, "-.");
        type(R.id.led_current_textfield, "20");
        tap(R.id.calculate_button);
        assertEquals("Please provide Supply Voltage, LED Voltage and LED current.", dialog());

        // Ambient temperature is not among TraceCalc's required fields, so "-" there still leads
        // to the result screen.
        start(TraceCalc.class);
        traceInputs(this);
        type(R.id.amb_temp_textfield, "-");
        tap(R.id.calculate_button);
        follow(TraceResult.class);

        // ParallelResistance shows no dialog for "."; its total simply stays empty.
        start(ParallelResistance.class);
        type(R.id.resistance_one_textfield, ".");
        type(R.id.resistance_two_textfield, "100");
        tap(R.id.calculate_button);
        assertEquals("", text(R.id.total_resistance_textfield));

        // Picking KV after typing "." still leaves the spacings empty, without a tap on calculate.
        start(TraceSpacingVsVoltage.class);
        type(R.id.voltage_textfield, ".");
        pick(R.id.voltage_spinner, "KV");
        assertEquals("", text(R.id.internal_textfield));
    }

    /** After a result, a field cleared by hand counts as not given, not as its last value. */
    @Test
    public void aClearedFieldIsNotGivenAgain() {
        // Each block first gets a result, then clearedIsRefused empties one field and expects the
        // dialog, so an earlier value is never reused.
        start(MicroStripImpedanceCalc.class);
        // 0.254 mm equals 10 mil, the width of the microstrip case, so the first calculation gives
        // a result.
        pick(R.id.trace_width_spinner, "mm");
        impedanceInputs(this, "10", "0.254", "1.4", "4.5");
        clearedIsRefused(R.id.trace_width_textfield, FILL_ALL);

        start(EmbeddedImpedanceCalc.class);
        type(R.id.hieght_from_ref_plane_textfield, "10");
        impedanceInputs(this, "20", "10", "1.4", "4.5");
        clearedIsRefused(R.id.trace_width_textfield, FILL_ALL);

        start(StripLineImpedanceCalc.class);
        pick(R.id.dielectric_thickness_spinner, "mm");
        // 0.508 mm equals 20 mil, the dielectric thickness of the stripline case.
        impedanceInputs(this, "0.508", "5", "1.4", "4.5");
        clearedIsRefused(R.id.dielectric_thickness_textfield, FILL_ALL);

        start(DualImpedanceCalc.class);
        type(R.id.separation_textfield, "10");
        impedanceInputs(this, "10", "2", "0.7", "4");
        clearedIsRefused(R.id.trace_width_textfield, FILL_ALL);

        start(SpiralCalc.class);
        // 3 mm equals the 3000 um outer diameter that spiralInductor used.
        pick(R.id.outer_dia_spinner, "mm");
        type(R.id.no_of_turns_textfield, "5");
        type(R.id.turns_spacing_textfield, "50");
        type(R.id.turn_width_textfield, "100");
        type(R.id.outer_dia_textfield, "3");
        tap(R.id.calculate_button);
        clearedIsRefused(R.id.outer_dia_textfield, FILL_ALL);

        start(EdgeCoupledTraceInductance.class);
        type(R.id.trace_length_textfield, "10");
        type(R.id.distance_textfield, "1");
        type(R.id.trace_width_textfield, "1");
        type(R.id.rel_permeability_textfield, "1");
        tap(R.id.calculate_button);
        clearedIsRefused(R.id.trace_width_textfield, "Please provide width, length, distance and relative permiability");

        start(ViaCalc.class);
        viaInputs(this);
        tap(R.id.calculate_button);
        // next takes the result intent off, and reset clears the screen before the hole diameter
        // is emptied.
        next();
        tap(R.id.reset_button);
        clearedIsRefused(R.id.fin_hole_dia_textfield, "Please fill all input fields.");
    }

    private void clearedIsRefused(int field, String message) {
        // No dialog may be up from the first calculation. next discards its result screen, so the
        // final assertNull sees only what this attempt starts.
        assertNull(dialog());
        next();
        type(field, "");
        tap(R.id.calculate_button);
        assertEquals(message, dialog());
        assertNull(next());
    }
}
