/*
 * Four shared instances differ only in opcode, and execute switches on it. Opcode 0 builds a node
 * from a Producer, records it at the anchored group, inserts it top-down and descends into it.
 * Opcode 1 climbs back up and inserts the recorded node bottom-up. Opcodes 2 and 3 write a value
 * into a slot, at an anchored group or at the current group, and dispose of what the slot held
 * before.
 */
package unnamed;

// Slot table operations that insert nodes and update stored values
public final class PrimitiveOpCode extends SlotOperation {
    public final int opcode;

    /**
     * The second constructor value matches the object slots each opcode reads in execute (2, 1, 2,
     * 1), and the first matches the single int slot each reads.
     */
    public static final PrimitiveOpCode INSERT_NODE = new PrimitiveOpCode(1, 2, 0);
    public static final PrimitiveOpCode POST_INSERT_NODE = new PrimitiveOpCode(1, 1, 1);
    public static final PrimitiveOpCode UPDATE_ANCHORED_VALUE = new PrimitiveOpCode(1, 2, 2);
    public static final PrimitiveOpCode UPDATE_VALUE = new PrimitiveOpCode(1, 1, 3);

    public PrimitiveOpCode(int value1, int value2, int opcode) {
        super(value1, value2);
        this.opcode = opcode;
    }

    @Override
    public SlotAnchor getAnchor(SelectionInfo context) {
        // Opcodes 0 and 1 return the anchor from the object slot they use; opcodes 2 and 3 use the
        // superclass lookup.
        switch (this.opcode) {
            case 0:
                return (SlotAnchor) context.getObjectAt(1);
            case 1:
                return (SlotAnchor) context.getObjectAt(0);
            default:
                return super.getAnchor(context);
        }
    }

    @Override
    public final void execute(SelectionInfo info, NodeApplier applier, SlotTableWriter grouper, RememberTracker guard, OperationContext context) {
        switch (this.opcode) {
            case 0: {
                Object value = ((Producer) info.getObjectAt(0)).produce();
                SlotAnchor group = (SlotAnchor) info.getObjectAt(1);
                int index = info.getIntAt(0);
                group.getClass();
                int anchor = grouper.anchorIndex(group);
                grouper.updateNode(anchor, value);
                // down() after the insert makes the new node current, and the up() in opcode 1
                // returns from it.
                applier.insertTopDown(index, value);
                applier.down(value);
                break;
            }

            case 1: {
                SlotAnchor group = (SlotAnchor) info.getObjectAt(0);
                int controlIndex = info.getIntAt(0);
                // Climbing before the insert mirrors the down() done by opcode 0.
                applier.up();
                group.getClass();
                int anchor = grouper.anchorIndex(group);
                Object slot = grouper.node(anchor);
                applier.insertBottomUp(controlIndex, slot);
                break;
            }

            case 2: {
                Object value = info.getObjectAt(0);
                SlotAnchor group = (SlotAnchor) info.getObjectAt(1);
                int controlIndex = info.getIntAt(0);
                // A holder being written is first taken out of the guard's forgotten and
                // remembered collections.
                if (value instanceof RememberedHolder) {
                    RememberedHolder holder = (RememberedHolder) value;
                    guard.forgotten.release(holder);
                    guard.remembered.remove(holder);
                }

                int anchor = grouper.anchorIndex(group);
                Object returned = grouper.set(anchor, controlIndex, value);

                // The slot's previous content is forgotten if it is a holder, released if
                // releasable, and otherwise dropped.
                if (returned instanceof RememberedHolder) {
                    guard.forget((RememberedHolder) returned);
                } else if (returned instanceof ReleasableSlot) {
                    ((ReleasableSlot) returned).release();
                }

                break;
            }

            default: {
                Object value = info.getObjectAt(0);
                int controlIndex = info.getIntAt(0);
                if (value instanceof RememberedHolder) {
                    RememberedHolder holder = (RememberedHolder) value;
                    guard.forgotten.release(holder);
                    guard.remembered.remove(holder);
                }

                // Opcode 3 writes into the writer's currentGroup instead of resolving an anchor.
                Object returned = grouper.set(grouper.currentGroup, controlIndex, value);

                if (returned instanceof RememberedHolder) {
                    guard.forget((RememberedHolder) returned);
                } else if (returned instanceof ReleasableSlot) {
                    ((ReleasableSlot) returned).release();
                }

                break;
            }
        }
    }
}
