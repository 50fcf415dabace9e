/*
 * Records tree edits as int opcodes, with their int operands in operations and their object
 * operands in values, and later replays them in the same order onto a NodeApplier. The opcodes are
 * 0 clear, 1 down, 2 remove, 3 move, 5 insertTopDown, 6 setValue, 7 apply and 8 up. Replay also
 * reads 4 as reuse, which no method here records. Replay must read operands exactly as the
 * recording methods wrote them, since both lists are walked by running indices. A successful
 * replay empties both lists so the recorder can be reused.
 */
package unnamed;

public final class RecordingApplier implements NodeOperations {
    public final IntArrayList operations;
    public final ObjectArrayList values;
    public final Object root;

    public RecordingApplier(Object root) {
        this.root = root;
        this.operations = new IntArrayList();
        this.values = new ObjectArrayList();
    }

    @Override
    public void insertTopDown(int i, Object value) {
        this.operations.add(5);
        this.operations.add(i);
        this.values.add(value);
    }

    @Override
    public void down(Object value) {
        this.operations.add(1);
        this.values.add(value);
    }

    @Override
    public void up() {
        this.operations.add(8);
    }

    @Override
    public void move(int from, int to, int count) {
        this.operations.add(3);
        this.operations.add(from);
        this.operations.add(to);
        this.operations.add(count);
    }

    @Override
    public Object getCurrent() {
        // Always returns the root, whatever down and up calls were recorded.
        return this.root;
    }

    @Override
    public void remove(int index, int count) {
        this.operations.add(2);
        this.operations.add(index);
        this.operations.add(count);
    }

    @Override
    public void apply(SuspendFunction block, Object value) {
        this.operations.add(7);
        this.values.add(block);
        this.values.add(value);
    }

    @Override
    public void clear() {
        this.operations.add(0);
    }

    @Override
    public void setValue(int index, Object value) {
        this.operations.add(6);
        this.operations.add(index);
        this.values.add(value);
    }

    public final void replay(NodeApplier applier, ChangeTracker slots) {
        int opsSize = this.operations.size;
        // Collects, in order, each node left through an up, and is handed to ReplayException on
        // failure.
        ObjectArrayList exceptions = new ObjectArrayList();
        int operationsIndex = 0;
        int valuesIndex = 0;
        try {
            try {
                while (operationsIndex < opsSize) {
                    // Reading the opcode advances the index past it, and each case then consumes
                    // its own operands.
                    switch (this.operations.get(operationsIndex++)) {
                        case 0:
                            applier.clear();
                            break;
                        case 1:
                            applier.down(this.values.get(valuesIndex));
                            valuesIndex++;
                            break;
                        case 2: {
                            int index1 = this.operations.get(operationsIndex++);
                            int count = this.operations.get(operationsIndex++);
                            applier.remove(index1, count);
                            break;
                        }
                        case 3: {
                            int from = this.operations.get(operationsIndex++);
                            int to = this.operations.get(operationsIndex++);
                            int count = this.operations.get(operationsIndex++);
                            applier.move(from, to, count);
                            break;
                        }
                        case 4:
                            applier.reuse();
                            break;
                        case 5: {
                            int index = this.operations.get(operationsIndex++);
                            applier.insertTopDown(index, this.values.get(valuesIndex));
                            valuesIndex++;
                            break;
                        }
                        case 6: {
                            // A recorded setValue inserts its node at the index, bottom-up.
                            int index = this.operations.get(operationsIndex++);
                            InsertedNode node = (InsertedNode) this.values.get(valuesIndex);
                            valuesIndex++;
                            applier.insertBottomUp(index, node);
                            break;
                        }
                        case 7: {
                            // Opcode 7 stores two values, the block and then its argument. From
                            // valuesIndex 3, the block is at 3, the argument at 4, and reading
                            // resumes at 5.
                            int nextValuesIndex = valuesIndex + 1;
                            Object compose = this.values.get(valuesIndex);
                            valuesIndex += 2;
                            applier.apply((SuspendFunction) compose, this.values.get(nextValuesIndex));
                            break;
                        }
                        case 8: {
                            // Before leaving a node, a lifecycle node listed in slots.pendingNodes
                            // is released.
                            Object current = applier.current;
                            if (current instanceof NodeLifecycle) {
                                NodeLifecycle lifecycle = (NodeLifecycle) current;
                                if (slots.pendingNodes.contains(lifecycle)) {
                                    lifecycle.onRelease();
                                }
                            }
                            exceptions.add(current);
                            applier.up();
                            break;
                        }
                        // An unrecognised opcode consumes no operands.
                        default:
                            break;
                    }
                }
                // Every recorded value must have been consumed by the end, or a runtime error is
                // raised.
                if (valuesIndex != this.values.size) {
                    Errors.runtimeError("Applier operation size mismatch");
                }
                // Clearing happens only after a full run. On failure both lists stay intact for
                // ReplayException, which receives operationsIndex - 1, the position of the last
                // int read.
                this.values.clear();
                this.operations.size = 0;
            } catch (Exception e) {
                throw new ReplayException(this.values, exceptions, this.operations, operationsIndex - 1, e);
            }
        } catch (Throwable t) {
            applier.onEndChanges();
            throw t;
        }
        applier.onEndChanges();
    }
}
