/*
 * Supplies the table that pairs each message class with a shared encoder object: configure makes
 * one registrar.register call per pair, in source order, passing a class literal and that
 * encoder's static INSTANCE. The same class also acts as a Mapper whose apply casts its argument
 * to byte[] and returns it. Each object carries an int kind fixed at construction. KIND_ONE is
 * built with kind 1 when the class loads, while the kind-0 object in instance exists only after
 * initialize has run. Code that reads instance must call initialize first or it gets null.
 */
package app.codec;

import encodingconfig.EncoderRegistrar;
import function.Mapper;

public final class EncoderRegistry
implements Mapper {
    /**
     * Stays null until the first initialize call stores a kind-0 object in it; later initialize
     * calls leave that object in place.
     */
    public static EncoderRegistry instance;
    /**
     * Created during class initialization and unrelated to instance; its kind of 1 takes the
     * default branch in apply.
     */
    public static final EncoderRegistry KIND_ONE = new EncoderRegistry(1);
    /**
     * Chooses the switch branch in apply: 2 goes to case 2, and every other value, including 0 and
     * 1, goes to default.
     */
    public final int kind;

    /**
     * Accepts any int, including negatives, without checks; in this class the value is read only
     * by apply.
     */
    public EncoderRegistry(int kind) {
        this.kind = kind;
    }

    /**
     * Synchronized on the EncoderRegistry class object, so the null check and the assignment act
     * as one step. If two threads call at once, only the first creates an object; the second then
     * finds it non-null and returns.
     */
    public static synchronized void initialize() {
        if (instance == null) {
            instance = new EncoderRegistry(0);
        }
    }

    // Registers the encoder used for each message type.
    public void configure(EncoderRegistrar registrar) {
        // Two hundred register calls follow, each naming a different class, so this list itself
        // holds no duplicate keys. Reading an X.INSTANCE field initializes that encoder class if
        // nothing has done so yet, so the first configure call can run static initializers. The
        // class literals on the left do not initialize their classes.
        registrar.register(ProtoMessage1.class, ProtoMessage1Encoder.INSTANCE);
        registrar.register(ProtoMessage2.class, ProtoMessage2Encoder.INSTANCE);
        registrar.register(ProtoMessage3.class, ProtoMessage3Encoder.INSTANCE);
        registrar.register(ProtoMessage4.class, ProtoMessage4Encoder.INSTANCE);
        registrar.register(ProtoMessage5.class, ProtoMessage5Encoder.INSTANCE);
        registrar.register(ProtoMessage6.class, ProtoMessage6Encoder.INSTANCE);
        registrar.register(ProtoMessage7.class, ProtoMessage7Encoder.INSTANCE);
        registrar.register(ProtoMessage8.class, ProtoMessage8Encoder.INSTANCE);
        registrar.register(ProtoMessage9.class, ProtoMessage9Encoder.INSTANCE);
        registrar.register(ProtoMessage10.class, ProtoMessage10Encoder.INSTANCE);
        registrar.register(ProtoMessage11.class, ProtoMessage11Encoder.INSTANCE);
        registrar.register(ProtoMessage12.class, ProtoMessage12Encoder.INSTANCE);
        registrar.register(ProtoMessage13.class, ProtoMessage13Encoder.INSTANCE);
        registrar.register(ProtoMessage14.class, ProtoMessage14Encoder.INSTANCE);
        registrar.register(ProtoMessage15.class, ProtoMessage15Encoder.INSTANCE);
        registrar.register(ProtoMessage16.class, ProtoMessage16Encoder.INSTANCE);
        registrar.register(ProtoMessage17.class, ProtoMessage17Encoder.INSTANCE);
        registrar.register(ProtoMessage18.class, ProtoMessage18Encoder.INSTANCE);
        registrar.register(ProtoMessage19.class, ProtoMessage19Encoder.INSTANCE);
        registrar.register(ProtoMessage20.class, ProtoMessage20Encoder.INSTANCE);
        registrar.register(ProtoMessage21.class, ProtoMessage21Encoder.INSTANCE);
        // If this read of FieldEncoder3.INSTANCE is the first, it loads FieldEncoder3. Its static
        // block then makes one a_2.y call with an ExportDialogFragment of kind 1, and that block
        // does not run again on later configure calls.
        registrar.register(ProtoMessage22.class, FieldEncoder3.INSTANCE);
        registrar.register(ProtoMessage23.class, ProtoMessage23Encoder.INSTANCE);
        // ModelSpecD is abstract and has no members, so no object has exactly this runtime class;
        // using it as a key does not load or initialize it.
        registrar.register(ModelSpecD.class, ModelSpecDEncoder.INSTANCE);
        registrar.register(ProtoMessage25.class, ProtoMessage25Encoder.INSTANCE);
        // The first read of FieldEncoder7.INSTANCE, here or elsewhere, runs its static block,
        // which makes five a_2.y calls with ExportDialogFragment kinds 1 to 5 in that order.
        registrar.register(ProtoMessage26.class, FieldEncoder7.INSTANCE);
        registrar.register(ProtoMessage27.class, ProtoMessage27Encoder.INSTANCE);
        registrar.register(ProtoMessage28.class, ProtoMessage28Encoder.INSTANCE);
        registrar.register(ProtoMessage29.class, ProtoMessage29Encoder.INSTANCE);
        registrar.register(ProtoMessage30.class, ProtoMessage30Encoder.INSTANCE);
        registrar.register(ProtoMessage31.class, ProtoMessage31Encoder.INSTANCE);
        registrar.register(ProtoMessage32.class, ProtoMessage32Encoder.INSTANCE);
        registrar.register(ProtoMessage33.class, ProtoMessage33Encoder.INSTANCE);
        registrar.register(ProtoMessage34.class, ProtoMessage34Encoder.INSTANCE);
        registrar.register(ProtoMessage35.class, ProtoMessage35Encoder.INSTANCE);
        registrar.register(ProtoMessage36.class, ProtoMessage36Encoder.INSTANCE);
        registrar.register(ProtoMessage37.class, ProtoMessage37Encoder.INSTANCE);
        registrar.register(ProtoMessage38.class, ProtoMessage38Encoder.INSTANCE);
        registrar.register(ProtoMessage39.class, ProtoMessage39Encoder.INSTANCE);
        registrar.register(ProtoMessage40.class, ProtoMessage40Encoder.INSTANCE);
        registrar.register(ProtoMessage41.class, ProtoMessage41Encoder.INSTANCE);
        registrar.register(ProtoMessage42.class, ProtoMessage42Encoder.INSTANCE);
        registrar.register(ProtoMessage43.class, ProtoMessage43Encoder.INSTANCE);
        registrar.register(ProtoMessage44.class, ProtoMessage44Encoder.INSTANCE);
        registrar.register(ProtoMessage45.class, ProtoMessage45Encoder.INSTANCE);
        registrar.register(ProtoMessage46.class, ProtoMessage46Encoder.INSTANCE);
        registrar.register(ProtoMessage47.class, ProtoMessage47Encoder.INSTANCE);
        registrar.register(ProtoMessage48.class, ProtoMessage48Encoder.INSTANCE);
        registrar.register(ProtoMessage49.class, ProtoMessage49Encoder.INSTANCE);
        registrar.register(ProtoMessage50.class, ProtoMessage50Encoder.INSTANCE);
        registrar.register(ProtoMessage51.class, ProtoMessage51Encoder.INSTANCE);
        registrar.register(ProtoMessage52.class, ProtoMessage52Encoder.INSTANCE);
        registrar.register(ProtoMessage53.class, ProtoMessage53Encoder.INSTANCE);
        registrar.register(ProtoMessage54.class, ProtoMessage54Encoder.INSTANCE);
        registrar.register(ProtoMessage55.class, ProtoMessage55Encoder.INSTANCE);
        registrar.register(ProtoMessage56.class, ProtoMessage56Encoder.INSTANCE);
        registrar.register(ProtoMessage57.class, ProtoMessage57Encoder.INSTANCE);
        registrar.register(ProtoMessage58.class, ProtoMessage58Encoder.INSTANCE);
        registrar.register(ProtoMessage59.class, ProtoMessage59Encoder.INSTANCE);
        registrar.register(ProtoMessage60.class, ProtoMessage60Encoder.INSTANCE);
        // ModelSpecA is abstract and empty, so no object has exactly this class; ModelSpecAEncoder
        // is the encoder paired with it.
        registrar.register(ModelSpecA.class, ModelSpecAEncoder.INSTANCE);
        registrar.register(ProtoMessage62.class, ProtoMessage62Encoder.INSTANCE);
        registrar.register(ProtoMessage63.class, ProtoMessage63Encoder.INSTANCE);
        registrar.register(ProtoMessage64.class, ProtoMessage64Encoder.INSTANCE);
        registrar.register(ProtoMessage65.class, ProtoMessage65Encoder.INSTANCE);
        registrar.register(ProtoMessage66.class, ProtoMessage66Encoder.INSTANCE);
        registrar.register(ProtoMessage67.class, ProtoMessage67Encoder.INSTANCE);
        registrar.register(ProtoMessage68.class, ProtoMessage68Encoder.INSTANCE);
        registrar.register(ProtoMessage69.class, ProtoMessage69Encoder.INSTANCE);
        registrar.register(ProtoMessage70.class, ProtoMessage70Encoder.INSTANCE);
        registrar.register(ProtoMessage71.class, ProtoMessage71Encoder.INSTANCE);
        registrar.register(ProtoMessage72.class, ProtoMessage72Encoder.INSTANCE);
        registrar.register(ProtoMessage73.class, ProtoMessage73Encoder.INSTANCE);
        registrar.register(ProtoMessage74.class, ProtoMessage74Encoder.INSTANCE);
        registrar.register(ProtoMessage75.class, ProtoMessage75Encoder.INSTANCE);
        registrar.register(ProtoMessage76.class, ProtoMessage76Encoder.INSTANCE);
        registrar.register(ProtoMessage77.class, ProtoMessage77Encoder.INSTANCE);
        registrar.register(ProtoMessage78.class, ProtoMessage78Encoder.INSTANCE);
        registrar.register(ProtoMessage79.class, ProtoMessage79Encoder.INSTANCE);
        registrar.register(ProtoMessage80.class, ProtoMessage80Encoder.INSTANCE);
        registrar.register(ProtoMessage81.class, ProtoMessage81Encoder.INSTANCE);
        registrar.register(ProtoMessage82.class, ProtoMessage82Encoder.INSTANCE);
        registrar.register(ProtoMessage83.class, ProtoMessage83Encoder.INSTANCE);
        registrar.register(ProtoMessage84.class, ProtoMessage84Encoder.INSTANCE);
        registrar.register(ProtoMessage85.class, ProtoMessage85Encoder.INSTANCE);
        registrar.register(ProtoMessage86.class, ProtoMessage86Encoder.INSTANCE);
        registrar.register(ProtoMessage87.class, ProtoMessage87Encoder.INSTANCE);
        registrar.register(ProtoMessage88.class, ProtoMessage88Encoder.INSTANCE);
        registrar.register(ProtoMessage89.class, ProtoMessage89Encoder.INSTANCE);
        registrar.register(ProtoMessage90.class, ProtoMessage90Encoder.INSTANCE);
        registrar.register(ProtoMessage91.class, ProtoMessage91Encoder.INSTANCE);
        registrar.register(ProtoMessage92.class, ProtoMessage92Encoder.INSTANCE);
        registrar.register(ProtoMessage93.class, ProtoMessage93Encoder.INSTANCE);
        registrar.register(ProtoMessage94.class, ProtoMessage94Encoder.INSTANCE);
        registrar.register(ProtoMessage95.class, ProtoMessage95Encoder.INSTANCE);
        registrar.register(ProtoMessage96.class, ProtoMessage96Encoder.INSTANCE);
        registrar.register(ProtoMessage97.class, ProtoMessage97Encoder.INSTANCE);
        registrar.register(ProtoMessage98.class, ProtoMessage98Encoder.INSTANCE);
        registrar.register(ProtoMessage99.class, ProtoMessage99Encoder.INSTANCE);
        registrar.register(ProtoMessage100.class, ProtoMessage100Encoder.INSTANCE);
        registrar.register(ProtoMessage101.class, ProtoMessage101Encoder.INSTANCE);
        registrar.register(ProtoMessage102.class, ProtoMessage102Encoder.INSTANCE);
        // ProtoMessage103 shares its encoder type with no other key in this list. The first load
        // of FieldEncoder4 makes one a_2.y call, for ExportDialogFragment kind 1.
        registrar.register(ProtoMessage103.class, FieldEncoder4.INSTANCE);
        registrar.register(ProtoMessage104.class, ProtoMessage104Encoder.INSTANCE);
        registrar.register(ProtoMessage105.class, ProtoMessage105Encoder.INSTANCE);
        registrar.register(ProtoMessage106.class, ProtoMessage106Encoder.INSTANCE);
        registrar.register(ProtoMessage107.class, ProtoMessage107Encoder.INSTANCE);
        // ModelSpecF is abstract and empty; its key, like every class literal here, does not
        // trigger its initialization.
        registrar.register(ModelSpecF.class, ModelSpecFEncoder.INSTANCE);
        // ModelSpecR is paired with FieldEncoder9, not with an encoder named after it. The first
        // load of FieldEncoder9 makes two a_2.y calls, for kinds 1 and 2.
        registrar.register(ModelSpecR.class, FieldEncoder9.INSTANCE);
        registrar.register(ProtoMessage110.class, ProtoMessage110Encoder.INSTANCE);
        registrar.register(ProtoMessage111.class, ProtoMessage111Encoder.INSTANCE);
        registrar.register(ProtoMessage112.class, ProtoMessage112Encoder.INSTANCE);
        registrar.register(ProtoMessage113.class, ProtoMessage113Encoder.INSTANCE);
        registrar.register(ProtoMessage114.class, ProtoMessage114Encoder.INSTANCE);
        registrar.register(ProtoMessage115.class, ProtoMessage115Encoder.INSTANCE);
        registrar.register(ProtoMessage116.class, ProtoMessage116Encoder.INSTANCE);
        registrar.register(ProtoMessage117.class, ProtoMessage117Encoder.INSTANCE);
        registrar.register(ProtoMessage118.class, ProtoMessage118Encoder.INSTANCE);
        registrar.register(ProtoMessage119.class, ProtoMessage119Encoder.INSTANCE);
        registrar.register(ProtoMessage120.class, ProtoMessage120Encoder.INSTANCE);
        registrar.register(ProtoMessage121.class, ProtoMessage121Encoder.INSTANCE);
        registrar.register(ProtoMessage122.class, ProtoMessage122Encoder.INSTANCE);
        registrar.register(ProtoMessage123.class, ProtoMessage123Encoder.INSTANCE);
        // The first load of FieldEncoder2 through this read makes four a_2.y calls, for
        // ExportDialogFragment kinds 1 through 4 in order.
        registrar.register(ProtoMessage124.class, FieldEncoder2.INSTANCE);
        registrar.register(ProtoMessage125.class, ProtoMessage125Encoder.INSTANCE);
        registrar.register(ProtoMessage126.class, ProtoMessage126Encoder.INSTANCE);
        registrar.register(ProtoMessage127.class, ProtoMessage127Encoder.INSTANCE);
        registrar.register(ProtoMessage128.class, ProtoMessage128Encoder.INSTANCE);
        registrar.register(ProtoMessage129.class, ProtoMessage129Encoder.INSTANCE);
        registrar.register(ProtoMessage130.class, ProtoMessage130Encoder.INSTANCE);
        registrar.register(ProtoMessage131.class, ProtoMessage131Encoder.INSTANCE);
        registrar.register(ProtoMessage132.class, ProtoMessage132Encoder.INSTANCE);
        registrar.register(ProtoMessage133.class, ProtoMessage133Encoder.INSTANCE);
        registrar.register(ProtoMessage134.class, ProtoMessage134Encoder.INSTANCE);
        registrar.register(ProtoMessage135.class, ProtoMessage135Encoder.INSTANCE);
        registrar.register(ProtoMessage136.class, ProtoMessage136Encoder.INSTANCE);
        registrar.register(ProtoMessage137.class, ProtoMessage137Encoder.INSTANCE);
        registrar.register(ProtoMessage138.class, ProtoMessage138Encoder.INSTANCE);
        registrar.register(ProtoMessage139.class, ProtoMessage139Encoder.INSTANCE);
        registrar.register(ProtoMessage140.class, ProtoMessage140Encoder.INSTANCE);
        registrar.register(ProtoMessage141.class, ProtoMessage141Encoder.INSTANCE);
        registrar.register(ProtoMessage142.class, ProtoMessage142Encoder.INSTANCE);
        registrar.register(ProtoMessage143.class, ProtoMessage143Encoder.INSTANCE);
        registrar.register(ProtoMessage144.class, ProtoMessage144Encoder.INSTANCE);
        registrar.register(ProtoMessage145.class, ProtoMessage145Encoder.INSTANCE);
        // LenientFormatter is the abstract formatter defined in this package, with only a static
        // method, so no object has exactly this class. Registering its class literal does not load
        // it.
        registrar.register(LenientFormatter.class, LenientFormatterEncoder.INSTANCE);
        registrar.register(ProtoMessage147.class, ProtoMessage147Encoder.INSTANCE);
        // ModelSpecC is abstract and empty; ModelSpecCEncoder is its pair.
        registrar.register(ModelSpecC.class, ModelSpecCEncoder.INSTANCE);
        registrar.register(ProtoMessage149.class, ProtoMessage149Encoder.INSTANCE);
        // The first load of FieldEncoder6 makes two a_2.y calls, for kinds 1 and 2, before
        // FieldEncoder6.INSTANCE can be used here.
        registrar.register(ProtoMessage150.class, FieldEncoder6.INSTANCE);
        registrar.register(ProtoMessage151.class, ProtoMessage151Encoder.INSTANCE);
        registrar.register(ProtoMessage152.class, ProtoMessage152Encoder.INSTANCE);
        registrar.register(ProtoMessage153.class, ProtoMessage153Encoder.INSTANCE);
        registrar.register(ProtoMessage154.class, ProtoMessage154Encoder.INSTANCE);
        registrar.register(ProtoMessage155.class, ProtoMessage155Encoder.INSTANCE);
        registrar.register(ProtoMessage156.class, ProtoMessage156Encoder.INSTANCE);
        registrar.register(ProtoMessage157.class, ProtoMessage157Encoder.INSTANCE);
        registrar.register(ProtoMessage158.class, ProtoMessage158Encoder.INSTANCE);
        registrar.register(ProtoMessage159.class, ProtoMessage159Encoder.INSTANCE);
        registrar.register(ProtoMessage160.class, ProtoMessage160Encoder.INSTANCE);
        registrar.register(ProtoMessage161.class, ProtoMessage161Encoder.INSTANCE);
        registrar.register(ProtoMessage162.class, ProtoMessage162Encoder.INSTANCE);
        // ModelSpecB is abstract and empty; ModelSpecBEncoder is its pair.
        registrar.register(ModelSpecB.class, ModelSpecBEncoder.INSTANCE);
        // The first load of FieldEncoder5 makes two a_2.y calls, for kinds 1 and 2.
        registrar.register(ProtoMessage164.class, FieldEncoder5.INSTANCE);
        registrar.register(ProtoMessage165.class, ProtoMessage165Encoder.INSTANCE);
        registrar.register(ProtoMessage166.class, ProtoMessage166Encoder.INSTANCE);
        registrar.register(ProtoMessage167.class, ProtoMessage167Encoder.INSTANCE);
        registrar.register(ProtoMessage168.class, ProtoMessage168Encoder.INSTANCE);
        registrar.register(ProtoMessage169.class, ProtoMessage169Encoder.INSTANCE);
        registrar.register(ProtoMessage170.class, ProtoMessage170Encoder.INSTANCE);
        registrar.register(ProtoMessage171.class, ProtoMessage171Encoder.INSTANCE);
        registrar.register(ProtoMessage172.class, ProtoMessage172Encoder.INSTANCE);
        registrar.register(ProtoMessage173.class, ProtoMessage173Encoder.INSTANCE);
        registrar.register(ProtoMessage174.class, ProtoMessage174Encoder.INSTANCE);
        registrar.register(ProtoMessage175.class, ProtoMessage175Encoder.INSTANCE);
        registrar.register(ProtoMessage176.class, ProtoMessage176Encoder.INSTANCE);
        registrar.register(ProtoMessage177.class, ProtoMessage177Encoder.INSTANCE);
        registrar.register(ProtoMessage178.class, ProtoMessage178Encoder.INSTANCE);
        registrar.register(ProtoMessage179.class, ProtoMessage179Encoder.INSTANCE);
        registrar.register(ProtoMessage180.class, ProtoMessage180Encoder.INSTANCE);
        registrar.register(ProtoMessage181.class, ProtoMessage181Encoder.INSTANCE);
        registrar.register(ProtoMessage182.class, ProtoMessage182Encoder.INSTANCE);
        registrar.register(ProtoMessage183.class, ProtoMessage183Encoder.INSTANCE);
        registrar.register(ProtoMessage184.class, ProtoMessage184Encoder.INSTANCE);
        registrar.register(ProtoMessage185.class, ProtoMessage185Encoder.INSTANCE);
        registrar.register(ProtoMessage186.class, ProtoMessage186Encoder.INSTANCE);
        registrar.register(ProtoMessage187.class, ProtoMessage187Encoder.INSTANCE);
        registrar.register(ProtoMessage188.class, ProtoMessage188Encoder.INSTANCE);
        registrar.register(ProtoMessage189.class, ProtoMessage189Encoder.INSTANCE);
        registrar.register(ProtoMessage190.class, ProtoMessage190Encoder.INSTANCE);
        registrar.register(ProtoMessage191.class, ProtoMessage191Encoder.INSTANCE);
        // ModelSpecE is abstract and empty; ModelSpecEEncoder is its pair.
        registrar.register(ModelSpecE.class, ModelSpecEEncoder.INSTANCE);
        registrar.register(ProtoMessage193.class, ProtoMessage193Encoder.INSTANCE);
        // The first load of FieldEncoder8 makes three a_2.y calls, for kinds 1, 2 and 3 in that
        // order.
        registrar.register(ProtoMessage194.class, FieldEncoder8.INSTANCE);
        registrar.register(ProtoMessage195.class, ProtoMessage195Encoder.INSTANCE);
        registrar.register(ProtoMessage196.class, ProtoMessage196Encoder.INSTANCE);
        registrar.register(ProtoMessage197.class, ProtoMessage197Encoder.INSTANCE);
        registrar.register(ProtoMessage198.class, ProtoMessage198Encoder.INSTANCE);
        registrar.register(ProtoMessage199.class, ProtoMessage199Encoder.INSTANCE);
        registrar.register(ProtoMessage200.class, ProtoMessage200Encoder.INSTANCE);
    }

    // Every kind hands the bytes through unchanged.
    @Override
    public Object apply(Object object) {
        // A null argument passes the cast and comes back as null; any other non-byte[] argument
        // throws ClassCastException, whatever the kind. Example: KIND_ONE.apply(new byte[]{7})
        // takes default and returns that same array object.
        switch (this.kind) {
            case 2:
                return (byte[]) object;
            default:
                return (byte[]) object;
        }
    }

}
