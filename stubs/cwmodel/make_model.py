# Makes src/main/res/raw/cw_model.onnx, the stand-in for the CW decoder's trained model (which is
# not in the first commit and can't be had): a one-node ONNX graph that takes the spectrogram
# frames that DecoderModel.decode gives it ("frames", frames x bins between 400 and 1200 Hz) and
# returns each frame's tone energy, the magnitude of its strongest bin ("energy", one per frame).
# DecoderModel turns that energy into marks and spaces and reads their Morse timing as text.
# Run with Debian's python3-onnx: /usr/bin/python3 stubs/cwmodel/make_model.py
import os

import onnx
from onnx import TensorProto, helper

frames = helper.make_tensor_value_info("frames", TensorProto.FLOAT, ["count", "bins"])
energy = helper.make_tensor_value_info("energy", TensorProto.FLOAT, ["count"])
node = helper.make_node("ReduceMax", ["frames"], ["energy"], axes=[1], keepdims=0)
graph = helper.make_graph([node], "cw_tone_energy", [frames], [energy])
model = helper.make_model(graph, opset_imports=[helper.make_opsetid("", 13)], producer_name="make_model.py")
model.ir_version = 8
onnx.checker.check_model(model)
target = os.path.join(os.path.dirname(__file__), "..", "..", "src", "main", "res", "raw", "cw_model.onnx")
onnx.save(model, target)
